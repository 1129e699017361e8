package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.services.BoardServiceImpl;

/**
 * It provides for dependency injection in {@link BoardServiceImpl}.
 */
public interface BoardServiceInjector {
  /**
   * Fills the injected members of the given BoardServiceImpl instance.
   */
  void inject(BoardServiceImpl fragment);
}

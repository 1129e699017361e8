package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.fragments.BoardFragment;

/**
 * It provides for dependency injection in {@link BoardFragment}.
 */
public interface BoardFragmentInjector {
  /**
   * Fills the fragment's injected members.
   */
  void inject(BoardFragment fragment);
}

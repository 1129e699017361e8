package com.lordavio.board.service;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.usecase.CheckNotifiablePostUseCase;

/**
 * Determines if a post can be notified to the user.
 */
public class NotifiablePostFilter implements rx.functions.Func1<NotifiedPost, rx.Observable<Boolean>> {
    /**
     * The decision comes back as an observable of Boolean rather than a plain boolean.
     */
    private final CheckNotifiablePostUseCase useCase;

    /**
     * Creates the {@link NotifiablePostFilter}.
     *
     * @param useCase The use case to check if a post is notifiable.
     */
    public NotifiablePostFilter(final CheckNotifiablePostUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * Returns if the give {@link NotifiedPost} can or not be notified to the user.
     *
     * @param post The {@link NotifiedPost} to check.
     * @return True or false depending on the notification criteria.
     */
    public rx.Observable<Boolean> isNotifiable(final NotifiedPost post) {
        return useCase.execute(post);
    }

    /**
     * Lets this class be passed where the function interface is expected; it only delegates to
     * isNotifiable.
     */
    @Override
    public rx.Observable<Boolean> call(final NotifiedPost post) {
        return isNotifiable(post);
    }
}

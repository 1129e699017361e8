package com.lordavio.board.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lordavio.board.domain.usecase.CheckNotifiablePostUseCase;
import com.lordavio.board.domain.usecase.LoadPostsUseCase;
import com.lordavio.board.domain.usecase.GetReadyPostsUseCase;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;
import dagger.Lazy;

/**
 * The base service to fetch the data, get the correct post and show it in a notification.
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class BoardService extends IntentService implements
        ShowNotificationFunc.OnPostShownListener {

    /**
     * Pending intents created earlier, such as a scheduled alarm, carry these strings, so renaming
     * them stops those intents from matching any branch.
     */
    private static final String ACTION_FETCH_DATA =
            "com.lordavio.board.service.action.FETCH_DATA";
    private static final String ACTION_REQUEST_POST_NOTIFICATION =
            "com.lordavio.board.service.action.REQUEST_POST_NOTIFICATION";
    private static final String ACTION_SCHEDULE_REQUEST =
            "com.lordavio.board.service.action.SCHEDULE_REQUEST";
    private static final String ACTION_TRACK_DISCARD_NOTIFICATION =
            "com.lordavio.board.service.action.TRACK_DISCARD_NOTIFICATION";
    private static final String EXTRA_NOTIFICATION_ELAPSE =
            "com.lordavio.board.service.extra.NOTIFICATION_ELAPSE";
    private static final String EXTRA_SCHEDULE_DELAY =
            "com.lordavio.board.service.extra.SCHEDULE_DELAY";
    private static final String EXTRA_SLUG = "com.lordavio.board.service.extra.SLUG";

    /**
     * The {@link SchedulingTransformer} to subscribe to the use cases.
     */
    SchedulingTransformer schedulerTransformer;

    /**
     * The {@link LoadPostsUseCase} provider used to fetch the data.
     */
    Lazy<LoadPostsUseCase> fetchUseCaseProvider;

    /**
     * The {@link GetReadyPostsUseCase} provider used to get the posts to be notified.
     */
    Lazy<GetReadyPostsUseCase> postsUseCaseProvider;

    /**
     * The {@link CheckNotifiablePostUseCase} provider used to check if a post can be notified.
     */
    Lazy<CheckNotifiablePostUseCase> checkUseCaseProvider;

    /**
     * Manages the notification.
     */
    PostNotifier notifier;

    /**
     * IntentService needs a no-argument constructor; the name labels its worker thread.
     */
    public BoardService() {
        super("BoardService");
    }

    /**
     * Starts this service to fetch the data.
     *
     * @param context      The application context.
     * @param serviceClass The service class to start.
     */
    public static void startFetch(final Context context,
            final Class<? extends BoardService> serviceClass) {
        // The service handles this later, on its own worker thread.
        final Intent intent = new Intent(context, serviceClass);
        intent.setAction(ACTION_FETCH_DATA);
        context.startService(intent);
    }

    /**
     * Starts this service to request the notification.
     *
     * @param context      The application context.
     * @param serviceClass The service class to start.
     * @param elapse       The elapse of time to wait until the post is ready to be notified.
     */
    public static void startPostNotificationRequest(final Context context,
            final Class<? extends BoardService> serviceClass,
            final long elapse) {
        // An elapse of -1 is treated as missing by onHandleIntent and the request is ignored.
        final Intent intent = new Intent(context, serviceClass);
        intent.setAction(ACTION_REQUEST_POST_NOTIFICATION);
        intent.putExtra(EXTRA_NOTIFICATION_ELAPSE, elapse);
        context.startService(intent);
    }

    /**
     * Schedules the {@link BoardService} to repeatedly run in background.
     *
     * @param context      The application context.
     * @param serviceClass The {@link Class} of the service.
     * @param elapse       The elapse of time to wait until the post is ready to be notified.
     * @param delay        The how often the service should be run, in milliseconds.
     */
    public static void scheduleRequest(final Context context,
            final Class<? extends BoardService> serviceClass,
            final long elapse, final long delay) {
        // Only passes the values on; the alarm is set later inside onHandleIntent.
        final Intent intent = new Intent(context, serviceClass);
        intent.setAction(ACTION_SCHEDULE_REQUEST);
        intent.putExtra(EXTRA_NOTIFICATION_ELAPSE, elapse);
        intent.putExtra(EXTRA_SCHEDULE_DELAY, delay);
        context.startService(intent);
    }

    /**
     * Prepares the intent to track if a notification has been discarded.
     *
     * @param context      The application context.
     * @param serviceClass The {@link Class} to track user's discards.
     * @param slug         The slug of the displayed post.
     * @return The intent to handle the deletion.
     */
    public static Intent createDiscardIntent(final Context context,
            final Class<? extends BoardService> serviceClass, final String slug) {
        // Returned rather than started. When delivered, it is handled by the discard branch of
        // onHandleIntent.
        final Intent intent = new Intent(context, serviceClass);
        intent.setAction(ACTION_TRACK_DISCARD_NOTIFICATION);
        intent.putExtra(EXTRA_SLUG, slug);

        return intent;
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Runs on every intent before dispatch, since each handler below reads the injected
        // fields.
        injectDependencies();

        if (intent != null) {
            final String action = intent.getAction();
            if (action.equals(ACTION_FETCH_DATA)) {
                fetchData();
            } else {
                if (action.equals(ACTION_REQUEST_POST_NOTIFICATION)) {
                    // -1 marks a missing extra, so -1 itself can never be used as an elapse.
                    final long elapse =
                            intent.getLongExtra(EXTRA_NOTIFICATION_ELAPSE, -1);
                    if (elapse != -1) {
                        requestPostNotification(elapse);
                    }
                } else {
                    if (action.equals(ACTION_SCHEDULE_REQUEST)) {
                        final long elapse =
                                intent.getLongExtra(EXTRA_NOTIFICATION_ELAPSE, -1);
                        final long delay = intent.getLongExtra(EXTRA_SCHEDULE_DELAY, -1);
                        // Both extras must be present; if either is missing, the request is
                        // dropped without scheduling.
                        if (elapse != -1 && delay != -1) {
                            scheduleAlarm(elapse, delay);
                        }
                    } else if (action.equals(ACTION_TRACK_DISCARD_NOTIFICATION)) {
                        final String slug = intent.getStringExtra(EXTRA_SLUG);
                        discardPost(slug);
                    }
                }
            }
        }
    }

    /**
     * Executes the use case to fetch the data.
     */
    private void fetchData() {
        // The subscription handle is not kept; DataFetchSubscriber broadcasts the outcome.
        schedulerTransformer.subscribe(
                fetchUseCaseProvider.get().execute(null),
                new DataFetchSubscriber(this));
    }

    /**
     * Checks if post this is finally selected to be notified to the user.
     *
     * @param elapse The time difference used to determine if a post has accomplished the criteria
     *               to be notified in comparison with the current time.
     */
    private void requestPostNotification(final long elapse) {
        // When notifications are disabled, the whole chain is skipped, including bitmap loading.
        if (isNotificationsEnabled()) {
            // NotifiablePostFilter runs first, so only notifiable posts are shown. PostBitmapMapper
            // produces the pair type ShowNotificationFunc takes, so those two cannot be swapped.
            final NotifiablePostFilter filter = new NotifiablePostFilter(checkUseCaseProvider.get());
            schedulerTransformer.subscribe(postsUseCaseProvider.get().execute(
                    elapse)
                            .flatMap(post -> filter.call(post).filter(notifiable -> notifiable).map(notifiable -> post))
                            .map(new PostBitmapMapper(this, notifier))
                            .map(new ShowNotificationFunc(this, notifier, this)),
                    new DefaultSubscriber<>());
        }
    }

    /**
     * Schedules the alarm to repeatedly run the {@link BoardService#requestPostNotification(long)}.
     *
     * @param elapse The elapse of time to wait until the post is ready to be notified.
     * @param delay  How often the service should be run again, in milliseconds.
     */
    private void scheduleAlarm(long elapse, long delay) {
        //Create a new PendingIntent and add it to the AlarmManager
        final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // Without an alarm service, scheduling is skipped silently.
        if (alarmManager != null) {
            Intent intent = new Intent(this, getServiceClass());
            intent.setAction(ACTION_REQUEST_POST_NOTIFICATION);
            intent.putExtra(EXTRA_NOTIFICATION_ELAPSE, elapse);
            // Only schedules the alarm when it is not already scheduled
            PendingIntent pendingIntent = PendingIntent.getService(this, 1, intent,
                    PendingIntent.FLAG_NO_CREATE);
            // Intent matching ignores extras, so an alarm already registered under request code 1
            // is kept. A different elapse or delay does not replace it.
            if (pendingIntent == null) {
                // Request code 1 and the action must match the lookup above, or the existence
                // check never finds this alarm.
                pendingIntent = PendingIntent.getService(this, 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                if (pendingIntent != null) {
                    // RTC does not wake the device. The first run is delay ms from now, then every
                    // delay ms; a delay of 3600000 fires hourly.
                    alarmManager.setRepeating(AlarmManager.RTC,
                            System.currentTimeMillis() + delay, delay, pendingIntent);
                }
            }
        }
    }

    private void discardPost(final String slug) {
        trackDiscard(slug);
    }

    /**
     * ShowNotificationFunc calls this only after the notifier reports the notification was shown.
     */
    @Override
    public void onPostShown(final String slug) {
        trackPostShown(slug);
    }

    /**
     * Injects all required dependencies.
     */
    protected abstract void injectDependencies();

    /**
     * Receives the slug of a post whose notification was just displayed.
     */
    protected abstract void trackPostShown(final String slug);

    /**
     * Returns the current service class
     *
     * @return the class that implements this {@link BoardService}.
     */
    protected abstract Class<? extends BoardService> getServiceClass();

    /**
     * Tracks post discard
     *
     * @param slug corresponds to the unique identifier of the triggered post. Could be null.
     */
    protected abstract void trackDiscard(final String slug);

    /**
     * Checked before each post request; false skips both bitmap loading and notifying.
     */
    protected abstract boolean isNotificationsEnabled();
}

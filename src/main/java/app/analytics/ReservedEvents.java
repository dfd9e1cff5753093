/*
 * Keeps a fixed set of event names in one static EventRegistry, built once when the class loads
 * and readable from anywhere in the app.analytics package.
 */
package app.analytics;

import registry.EventRegistry;

/** The event names that Firebase Analytics reserves for itself (as its documentation lists them). */
final class ReservedEvents {
    /**
     * Every name is passed straight to the constructor, so changing the set means editing this
     * argument list.
     */
    static final EventRegistry names = new EventRegistry(
            "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
            "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_update", "app_upgrade", "dynamic_link_app_open", "dynamic_link_app_update",
            "dynamic_link_first_open", "error", "first_open", "first_visit", "notification_dismiss",
            "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement");
}

package settings;

/**
 * The four detections of the AI anti-theft screen. AIAntiTheftActivity.setAlertEnabled switches on
 * the ordinal, so the order must stay clap, pocket, battery, whistle.
 */
public enum AlertType {
    CLAP,
    POCKET,
    BATTERY,
    WHISTLE
}

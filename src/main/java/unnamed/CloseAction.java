/*
 * Two close behaviours, SkipOrClose and ClickThrough, with no attached data.
 */
package unnamed;

public enum CloseAction {
    SkipOrClose,
    ClickThrough
}

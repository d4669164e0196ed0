/*
 * Stand-in for material-dialogs' com.afollestad.materialdialogs.DialogAction (the library needs
 * appcompat and its own resources, so it cannot run here): which of a dialog's buttons was pressed.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}

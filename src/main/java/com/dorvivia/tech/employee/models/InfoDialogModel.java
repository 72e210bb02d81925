/*
 * Carries a dialog's title, message, image link and action link, along with an active flag, as
 * bean properties with a no-argument constructor, getters and setters.
 */
package com.dorvivia.tech.employee.models;

/** The info dialog that Home shows, as stored in the database under InfoDialogModel/<package name, dots as underscores>. */
public class InfoDialogModel {

    /**
     * Each string stays null until set, and nothing here checks that imageUrl or actionUrl is well
     * formed.
     */
    private String title, message, imageUrl, actionUrl, actionBtnText;
    /**
     * A primitive, so it is false until setActive(true) runs; an object whose setter never ran
     * reports isActive as false.
     */
    private boolean active;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionBtnText() {
        return actionBtnText;
    }

    public void setActionBtnText(String actionBtnText) {
        this.actionBtnText = actionBtnText;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

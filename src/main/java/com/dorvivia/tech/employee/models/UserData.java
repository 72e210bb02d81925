/*
 * Records one file saved for a user: the email, file and folder ids and names, and an insert time
 * in epoch milliseconds. Two accessors derive a Date and a formatted string from that time on
 * every call, and neither caches its result.
 */
package com.dorvivia.tech.employee.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserData {

    private String
            email,
            file_id,
            file_name,
            folder_id,
            folder_name;

    /**
     * Milliseconds since the epoch, because the accessors pass it straight to new Date(long).
     */
    private long insertDate;

    /**
     * Leaves the strings null and insertDate at 0, which formats as the epoch.
     */
    public UserData() {
    }

    public UserData(String email, String file_id, String file_name, String folder_id, String folder_name, long insertDate) {
        this.email = email;
        this.file_id = file_id;
        this.file_name = file_name;
        this.folder_id = folder_id;
        this.folder_name = folder_name;
        this.insertDate = insertDate;
    }

    public String getEmail() {
        return email;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public long getInsertDate() {
        return insertDate;
    }

    /**
     * HH is the 24-hour clock, so 13:05 formats as "13:05:00". It uses the device's default time
     * zone.
     */
    public String getInsertTimeAsStringDate() {
        // A new formatter is built on each call. In a UTC zone an insertDate of 0 gives
        // "01-01-1970 00:00:00".
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
                .format(getInsertTimeStampAsDate());
    }

    /**
     * Returns a new Date on each call, so changing it does not alter insertDate.
     */
    public Date getInsertTimeStampAsDate() {
        return new Date(insertDate);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public void setInsertDate(long insertDate) {
        this.insertDate = insertDate;
    }
}

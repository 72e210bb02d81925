/*
 * Holds the weight given to each attendance kind as a decimal string, for example "0.5" for a half
 * day. The no-arg constructor keeps the field defaults. The PrefsStore constructor reads saved
 * values and falls back to those same defaults, so both ways of building an instance start from
 * identical numbers.
 */
package com.dorvivia.tech.employee.models;

import app.util.PrefsStore;

public class ParametersModel {

    /**
     * Strings, so callers must parse them before doing arithmetic.
     */
    private String
            present = "1.0",
            absent = "0.0",
            leave = "1.0",
            halfDay = "0.5",
            doubleDay = "2.0",
            overTime = "1.5";

    public ParametersModel() {
    }

    /**
     * The preference keys are labels such as "Half day" with a space; a key saved under a
     * different spelling is not found and the default is used.
     */
    public ParametersModel(PrefsStore store) {

        present = store.getString("Present", "1.0");
        absent = store.getString("Absent", "0.0");
        halfDay = store.getString("Half day", "0.5");
        doubleDay = store.getString("Double", "2.0");
        leave = store.getString("Leave", "1.0");
        overTime = store.getString("Overtime", "1.5");
    }

    public String getAbsent() {
        return absent;
    }

    public String getDoubleDay() {
        return doubleDay;
    }

    public String getHalfDay() {
        return halfDay;
    }

    public String getLeave() {
        return leave;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getPresent() {
        return present;
    }

    public void setAbsent(String absent) {
        this.absent = absent;
    }

    public void setDoubleDay(String doubleDay) {
        this.doubleDay = doubleDay;
    }

    public void setHalfDay(String halfDay) {
        this.halfDay = halfDay;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public void setPresent(String present) {
        this.present = present;
    }
}

/*
 * Holds one report row for an employee, with every field stored as a String, amounts and date
 * included. Only getCDateInDateFormate turns a value into another type, parsing cdate through
 * EmployeeUtils.parseDate. Converting the amounts is left to the code that reads them.
 */
package com.dorvivia.tech.employee.models;

import java.util.Date;

import app.util.EmployeeUtils;

public class Item_reports {

    /**
     * All fields are null until set, except debit.
     */
    String
            id,
            name,
            empid,
            status,
            timeStamp,
            attendance,
            bonus,
            netPay,
            payment,
            cdate;

    /**
     * Defaults to "0", so a row that never receives a debit reads as zero rather than null.
     */
    String debit = "0";

    public String getAttendance() {
        return attendance;
    }

    public String getBonus() {
        return bonus;
    }

    /**
     * Parses cdate again on every call; the accepted format and the result for a null or bad value
     * depend on EmployeeUtils.parseDate.
     */
    public Date getCDateInDateFormate() {
        return EmployeeUtils.parseDate(cdate);
    }

    public String getCdate() {
        return cdate;
    }

    public String getDebit() {
        return debit;
    }

    public String getEmpid() {
        return empid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNetPay() {
        return netPay;
    }

    public String getPayment() {
        return payment;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetPay(String netPay) {
        this.netPay = netPay;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

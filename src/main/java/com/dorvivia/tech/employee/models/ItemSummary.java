/*
 * Holds one employee's totals for a period: day counts for each attendance kind and money totals.
 * It only stores values that other code computes. Nothing here keeps the fields consistent with
 * each other; for example, net pay is not derived from pay, bonus and debit.
 */
package com.dorvivia.tech.employee.models;

public class ItemSummary {

    /**
     * Both fields are package-private and null until set.
     */
    String
            empId,
            name;

    /**
     * All counts start at 0. Nothing checks that they are non-negative or that they add up to
     * totalPayableDays.
     */
    int
            halfDays,
            doubleDays,
            overTimeDays,
            payedLeaves,
            presents,
            absents,
            totalPayableDays;

    /**
     * Money is kept as double, so an amount such as 0.1 is not exact, and rounding for display is
     * left to callers.
     */
    double
            totalPay,
            totalBonus,
            totalDebit,
            totalNetPay;

    public int getAbsents() {
        return absents;
    }

    public int getDoubleDays() {
        return doubleDays;
    }

    public String getEmpId() {
        return empId;
    }

    public int getHalfDays() {
        return halfDays;
    }

    public String getName() {
        return name;
    }

    public int getOverTimeDays() {
        return overTimeDays;
    }

    public int getPayedLeaves() {
        return payedLeaves;
    }

    public int getPresents() {
        return presents;
    }

    public double getTotalBonus() {
        return totalBonus;
    }

    public double getTotalDebit() {
        return totalDebit;
    }

    /**
     * Returns the stored value as it was set, without recomputing it from the other totals.
     */
    public double getTotalNetPay() {
        return totalNetPay;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public int getTotalPayableDays() {
        return totalPayableDays;
    }

    public void setAbsents(int absents) {
        this.absents = absents;
    }

    public void setDoubleDays(int doubleDays) {
        this.doubleDays = doubleDays;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setHalfDays(int halfDays) {
        this.halfDays = halfDays;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverTimeDays(int overTimeDays) {
        this.overTimeDays = overTimeDays;
    }

    public void setPayedLeaves(int payedLeaves) {
        this.payedLeaves = payedLeaves;
    }

    public void setPresents(int presents) {
        this.presents = presents;
    }

    public void setTotalBonus(double totalBonus) {
        this.totalBonus = totalBonus;
    }

    public void setTotalDebit(double totalDebit) {
        this.totalDebit = totalDebit;
    }

    public void setTotalNetPay(double totalNetPay) {
        this.totalNetPay = totalNetPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public void setTotalPayableDays(int totalPayableDays) {
        this.totalPayableDays = totalPayableDays;
    }
}

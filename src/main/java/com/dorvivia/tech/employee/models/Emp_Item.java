/*
 * Holds one employee's values as plain text, set through setters and read back through getters.
 * The class does no parsing, checking or conversion, so a null or malformed value passes through
 * exactly as given.
 */
package com.dorvivia.tech.employee.models;

/** One row of employee_table; every value is kept as the String the cursor gives. */
public class Emp_Item {

    /**
     * All eleven fields start as null and stay null until their setter runs. pay and checked are
     * Strings, so the code that reads them decides what they mean as a number or a flag.
     */
    private String id, empID, name, designation, phoneNo, pay, imagePath, checked, address, details, status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Returns the text as set, or null if setChecked never ran.
     */
    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

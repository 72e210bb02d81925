/*
 * Plain holder for one currency's code, names, symbols, decimal-digit count and rounding value,
 * with no logic of its own. Its getters and setters expose the underscored field names directly as
 * property names.
 */
package com.dorvivia.tech.employee.models;

public class Currency_Item {

    /**
     * Package-private, so other classes in this package can read or write these fields without the
     * accessors.
     */
    String code, name, name_plural, symbol, symbol_native;
    /**
     * Both are 0 until set; nothing here checks their range.
     */
    int decimal_digits, rounding;

    public String getCode() {
        return code;
    }

    public int getDecimal_digits() {
        return decimal_digits;
    }

    public String getName() {
        return name;
    }

    public String getName_plural() {
        return name_plural;
    }

    public int getRounding() {
        return rounding;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbol_native() {
        return symbol_native;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDecimal_digits(int decimal_digits) {
        this.decimal_digits = decimal_digits;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_plural(String name_plural) {
        this.name_plural = name_plural;
    }

    public void setRounding(int rounding) {
        this.rounding = rounding;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbol_native(String symbol_native) {
        this.symbol_native = symbol_native;
    }
}

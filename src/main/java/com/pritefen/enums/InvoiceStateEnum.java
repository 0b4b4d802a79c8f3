/*
 * Two-value state for invoices; VOID marks a cancelled invoice.
 */
package com.pritefen.enums;

/**
 * 票据状态：正常、作废
 */
public enum InvoiceStateEnum {
    NORMAL,
    VOID
}

/*
 * Invoice number, amount and state of an invoice belonging to real fund fundId.
 */
package com.pritefen.entity;

import com.pritefen.common.BaseEntity;
import com.pritefen.enums.InvoiceStateEnum;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 票据，属于一笔实际回款
 */
@Data
public class FinanceInvoice extends BaseEntity {

    private Long fundId;

    private String invoiceNo;

    private BigDecimal amount;

    private InvoiceStateEnum state;
}

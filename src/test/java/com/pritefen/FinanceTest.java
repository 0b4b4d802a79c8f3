/*
 * Tests the finance flow: received funds, claims against them, invoices, order fund entries,
 * production fund checks and spreading payments over an order's production reports. The helpers
 * create an order, a production row or a fund and return its id by a keyword lookup, or read back
 * a production's realAmount. The allotment tests trace how a paid amount fills each production's
 * realAmount in report order up to its amount, and how the excess is handled.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 实际回款、认领、票据、订单账户流水、产值到账与支付产值
 */
class FinanceTest extends BaseTest {

    /**
     * Lists orders through /major/page, which firstId handles as a page result.
     */
    private Long major(String name) throws Exception {
        ok(post("/major", Map.of("name", name)));
        return firstId("/major/page", "keyword", name);
    }

    private Long production(Long majorId, String reportNo, int amount, int realAmount) throws Exception {
        ok(post("/majorProduction", Map.of("majorId", majorId, "reportNo", reportNo, "amount", amount, "realAmount", realAmount)));
        return firstId("/majorProduction", "reportNo", reportNo);
    }

    private int realAmount(Long productionId) throws Exception {
        return ((JSONObject) ok(get("/majorProduction/" + productionId))).getIntValue("realAmount");
    }

    /**
     * The payer is fixed, so each call adds another row. firstId picks the newest one.
     */
    private Long fund() throws Exception {
        ok(post("/financeRealFund", Map.of("payer", "付款甲方", "amount", 500, "fundDate", "2024-03-01")));
        return firstId("/financeRealFund", "keyword", "付款甲方");
    }

    @Test
    void realFunds() throws Exception {
        ok(post("/customer", Map.of("name", "回款客户")));
        Long customerId = firstId("/customer", "keyword", "回款客户");
        Long id = fund();
        // The customer and remark are added by update, and the list filter then uses both.
        ok(put("/financeRealFund", Map.of("id", id, "customerId", customerId, "remark", "首付")));
        ok(post("/financeClaim", Map.of("realFundId", id, "amount", 120)));
        JSONObject row = ((JSONObject) ok(get("/financeRealFund", "customerId", customerId, "keyword", "首付")))
                .getJSONArray("records").getJSONObject(0);
        assertEquals("回款客户", row.getString("customerName"));
        // The 120 claim made above is expected to show as the fund's claimAmount.
        assertEquals(120, row.getIntValue("claimAmount"));
        assertEquals("2024-03-01", ((JSONObject) ok(get("/financeRealFund/" + id))).getString("fundDate"));
        // The date filter matches the exact day: 2024-03-01 includes the fund and 2024-03-06 does
        // not.
        assertTrue(ids(records("/financeRealFund", "fundDate", "2024-03-01")).contains(id));
        assertFalse(ids(records("/financeRealFund", "fundDate", "2024-03-06")).contains(id));
        ok(delete("/financeRealFund/" + id));
        assertNull(ok(get("/financeRealFund/" + id)));
    }

    @Test
    void claims() throws Exception {
        Long fundId = fund();
        Long majorId = major("认领订单");
        ok(post("/financeClaim", Map.of("realFundId", fundId, "amount", 80, "majorId", majorId, "userId", 1)));
        // The claim list for a fund is a bare list, with order and user names joined in.
        JSONObject claim = ((JSONArray) ok(get("/financeClaim/list/" + fundId))).getJSONObject(0);
        assertEquals("认领订单", claim.getString("majorName"));
        assertEquals("管理员", claim.getString("userName"));
        Long id = firstId("/financeClaim", "realFundId", fundId);
        ok(put("/financeClaim", Map.of("id", id, "amount", 90)));
        assertEquals(90, ((JSONObject) ok(get("/financeClaim/" + id))).getIntValue("amount"));
        ok(delete("/financeClaim/" + id));
        // After deletion the fund's claim list is empty.
        assertTrue(((JSONArray) ok(get("/financeClaim/list/" + fundId))).isEmpty());
        // a claim without an amount is refused
        assertEquals(400, post("/financeClaim", Map.of("realFundId", fundId)).getIntValue("code"));
    }

    @Test
    void invoices() throws Exception {
        Long fundId = fund();
        ok(post("/financeInvoice", Map.of("fundId", fundId, "invoiceNo", "FP-0901", "amount", 200)));
        // The keyword "0901" matches part of the invoice number.
        Long id = firstId("/financeInvoice", "keyword", "0901");
        // A new invoice is expected to start in state NORMAL.
        assertEquals("NORMAL", ((JSONObject) ok(get("/financeInvoice/" + id))).getString("state"));
        assertEquals(id, firstId("/financeInvoice/fund/" + fundId));
        // Voiding the invoice is done with a GET that returns true.
        assertEquals(true, ok(get("/financeInvoice/cancellation/" + id)));
        // a voided invoice stays voided
        ok(put("/financeInvoice", Map.of("id", id, "invoiceNo", "FP-0902", "state", "NORMAL")));
        JSONObject invoice = ok(get("/financeInvoice/" + id));
        assertEquals("FP-0902", invoice.getString("invoiceNo"));
        assertEquals("VOID", invoice.getString("state"));
        ok(delete("/financeInvoice/" + id));
        assertTrue(((JSONArray) ok(get("/financeInvoice/fund/" + fundId))).isEmpty());
    }

    @Test
    void orderFunds() throws Exception {
        // Order 990001 is never created, so an order fund row does not need an existing order.
        ok(post("/orderFund", Map.of("majorId", 990001, "amount", 300, "remark", "到账")));
        Long id = firstId("/orderFund", "majorId", 990001);
        ok(put("/orderFund", Map.of("id", id, "amount", 350)));
        assertEquals(350, ((JSONObject) ok(get("/orderFund/" + id))).getIntValue("amount"));
        ok(delete("/orderFund/" + id));
        // After deletion a page for that order should report total 0.
        assertEquals(0, ((JSONObject) ok(get("/orderFund", "majorId", 990001))).getIntValue("total"));
    }

    @Test
    void productionFunds() throws Exception {
        Long pid = production(major("到账订单"), "PF-1", 100, 40);
        // orderFundId 1 is sent as is, and no order fund is created first.
        ok(post("/productionFund", Map.of("orderFundId", 1, "productionId", pid, "amount", 10)));
        Long id = firstId("/productionFund", "productionId", pid);
        ok(put("/productionFund", Map.of("id", id, "amount", 20)));
        assertEquals(20, ((JSONObject) ok(get("/productionFund/" + id))).getIntValue("amount"));
        ok(delete("/productionFund/" + id));
        assertNull(ok(get("/productionFund/" + id)));

        // The production has amount 100 and realAmount 40. Since 40 + 60 = 100, amount 60 just
        // fits.
        JSONObject check = ok(post("/productionFund/checkFund", Map.of("productionId", pid, "amount", 60)));
        assertEquals(100, check.getIntValue("productionAmount"));
        assertEquals(40, check.getIntValue("realAmount"));
        assertTrue(check.getBooleanValue("fit"));
        // 61 would take realAmount to 101, above the amount of 100, so fit is false.
        assertFalse(((JSONObject) ok(post("/productionFund/checkFund", Map.of("productionId", pid, "amount", 61))))
                .getBooleanValue("fit"));
    }

    @Test
    void payProductionValue() throws Exception {
        Long majorId = major("产值订单");
        Long first = production(majorId, "BP-1", 100, 40);
        Long second = production(majorId, "BP-2", 50, 0);
        // The bag sums the order's productions: amount 100 + 50 = 150 and realAmount 40 + 0 = 40.
        // Reports are listed with the first production first.
        JSONObject bag = ok(get("/businessProduction/bag/major/" + majorId));
        assertEquals(150, bag.getIntValue("amount"));
        assertEquals(40, bag.getIntValue("realAmount"));
        assertEquals(first, bag.getJSONArray("reports").getJSONObject(0).getLong("productionId"));
        JSONArray orders = ok(post("/businessProduction/report/major", List.of(Map.of("majorId", majorId, "amount", 70))));
        // The order's reports come back in creation order, so the second report is BP-2.
        assertEquals("BP-2", orders.getJSONObject(0).getJSONArray("reports").getJSONObject(1).getString("reportNo"));

        // Allotting 70: BP-1 needs 60 to reach 100, and the other 10 goes to BP-2.
        ok(post("/businessProduction/allotRealAmount/major", List.of(Map.of("majorId", majorId, "amount", 70))));
        assertEquals(100, realAmount(first));
        assertEquals(10, realAmount(second));
        // The allotment creates an order fund row. Its paid report list shows the shares 60 and
        // 10.
        Long orderFundId = firstId("/orderFund", "majorId", majorId);
        JSONArray paid = ok(get("/businessProduction/major/" + orderFundId));
        assertEquals(List.of(60, 10), paid.stream().map(r -> ((JSONObject) r).getIntValue("fundAmount")).toList());

        // A manual allot of 15 to BP-2 adds to its 10, giving 25.
        ok(post("/businessProduction/major/allot", Map.of("majorId", majorId, "amount", 15,
                "reports", List.of(Map.of("productionId", second, "fundAmount", 15)))));
        assertEquals(25, realAmount(second));
    }

    @Test
    void allotmentNeverRaisesRealAmountAboveAmount() throws Exception {
        Long majorId = major("超额订单");
        Long first = production(majorId, "OV-1", 100, 90);
        Long second = production(majorId, "OV-2", 50, 0);
        // Of 1000, BP-1 can take only 10 (from 90 to 100) and BP-2 only 50. The rest is not
        // applied.
        ok(post("/businessProduction/allotRealAmount/major", List.of(Map.of("majorId", majorId, "amount", 1000))));
        assertEquals(100, realAmount(first));
        assertEquals(50, realAmount(second));
        // BP-1 is already at its amount, so a manual allot of 30 leaves it at 100.
        ok(post("/businessProduction/major/allot", Map.of("majorId", majorId, "amount", 30,
                "reports", List.of(Map.of("productionId", first, "fundAmount", 30)))));
        assertEquals(100, realAmount(first));
    }
}

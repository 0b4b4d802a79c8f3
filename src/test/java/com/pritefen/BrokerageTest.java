/*
 * Runs the brokerage endpoints end to end: create, list by item, update the amount, fetch, delete,
 * export, a marketer status toggle, a one-time filter, deduction statistics and per-user
 * visibility. Before each test a new item is created, and most lookups filter by its id. This
 * keeps rows from other data out of the checks. The add, updateAndDelete and exported helpers hold
 * the create-and-read, update-and-delete and export row-count steps that several endpoints share.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 工资基数、工资差量、提成明细、总览、结算明细、技术员提成与扣除
 */
class BrokerageTest extends BaseTest {

    private static final String TECH = "/itemBrokerageTechnicist";

    private static final String DEDUCTION = "/itemBrokerageTechnicistDeduction";

    /**
     * Set again before every test, so each test gets its own item.
     */
    private Long itemId;

    @BeforeEach
    void item() throws Exception {
        // The create call returns the new id as data. Going through Number copes with fastjson
        // giving back either Integer or Long.
        itemId = ((Number) ok(post("/item", Map.of("name", "提成项目", "userId", 1, "departmentId", 1, "amount", 100))))
                .longValue();
    }

    /**
     * 新增一行，返回按项目查到的第一行
     */
    private JSONObject add(String base, Map<String, Object> body) throws Exception {
        // Returns the first record for the item. Tests that add two rows rely on the newer one
        // appearing first.
        ok(post(base, body));
        return records(base, "itemId", itemId).getJSONObject(0);
    }

    /**
     * 改金额、看详情、删除
     */
    private void updateAndDelete(String base, Long id) throws Exception {
        // Sends only id and amount, then expects detail to show amount 9 and delete to return
        // true.
        ok(put(base, Map.of("id", id, "amount", 9)));
        assertEquals(9, ((JSONObject) ok(get(base + "/" + id))).getIntValue("amount"));
        assertEquals(true, ok(delete(base + "/" + id)));
        // After deletion the detail call is expected to carry no data rather than fail, so get is
        // used without ok.
        assertNull(get(base + "/" + id).get("data"));
    }

    private int exported(String base) throws Exception {
        // getLastRowNum is zero-based, so a header at row 0 plus one data row gives 1, which the
        // export checks expect.
        return download(base + "/export?itemId=" + itemId).getSheetAt(0).getLastRowNum();
    }

    @Test
    void baseAmounts() throws Exception {
        // Month is sent as year-month text. The lookup then filters by both user and month.
        ok(post("/brokerageBaseAmount", Map.of("userId", 1, "amount", 5000, "month", "2024-01")));
        JSONObject row = records("/brokerageBaseAmount", "userId", 1, "month", "2024-01").getJSONObject(0);
        // User 1 is the admin account, whose display name the joined userName must equal.
        assertEquals("管理员", row.getString("userName"));
        updateAndDelete("/brokerageBaseAmount", row.getLong("id"));
    }

    @Test
    void variables() throws Exception {
        // A negative amount is accepted. The row is then found by its remark.
        ok(post("/brokerageVariable", Map.of("userId", 1, "amount", -200, "month", "2024-01", "remark", "扣款")));
        updateAndDelete("/brokerageVariable", firstId("/brokerageVariable", "remark", "扣款"));
    }

    @Test
    void details() throws Exception {
        String base = "/itemBrokerageDetail";
        JSONObject row = add(base, Map.of("itemId", itemId, "userId", 1, "amount", 300, "ratio", 0.1, "month", "2024-01"));
        // Joins item and user names so that one assertion checks both joins.
        assertEquals("提成项目管理员", row.getString("itemName") + row.getString("userName"));
        assertEquals(1, exported(base));
        updateAndDelete(base, row.getLong("id"));
    }

    @Test
    void plainUserSeesOnlyOwnDetails() throws Exception {
        // b7 is created in department 1 with no posts, giving an ordinary user.
        Long other = saveUser("b7", 1L, List.of());
        ok(post("/itemBrokerageDetail", Map.of("itemId", itemId, "userId", 1, "amount", 1)));
        // This runs before b7's row is added, so the item's first row here is the admin's.
        Long adminRow = firstId("/itemBrokerageDetail", "itemId", itemId);
        ok(post("/itemBrokerageDetail", Map.of("itemId", itemId, "userId", other, "amount", 2)));
        ok(post("/itemBrokerageSequenceDetail", Map.of("itemId", itemId, "userId", 1, "amount", 3)));
        Long sequenceRow = firstId("/itemBrokerageSequenceDetail", "itemId", itemId);
        ok(post("/itemBrokerageGeneral", Map.of("itemId", itemId, "amount", 4)));
        Long generalRow = firstId("/itemBrokerageGeneral", "itemId", itemId);
        // From here on, requests run as b7.
        token = login("b7", "123456");
        JSONArray rows = records("/itemBrokerageDetail", "itemId", itemId);
        // b7 should see only its own row (amount 2) of the two detail rows on this item.
        assertEquals(1, rows.size());
        assertEquals(other, rows.getJSONObject(0).getLong("userId"));
        assertEquals(2, ((JSONObject) ok(get("/itemBrokerageDetail/" + rows.getJSONObject(0).getLong("id"))))
                .getIntValue("amount"));
        // Direct fetches of other users' rows, including sequence and general rows, are expected
        // to return no data.
        assertNull(get("/itemBrokerageDetail/" + adminRow).get("data"));
        assertNull(get("/itemBrokerageSequenceDetail/" + sequenceRow).get("data"));
        assertNull(get("/itemBrokerageGeneral/" + generalRow).get("data"));
    }

    @Test
    void general() throws Exception {
        String base = "/itemBrokerageGeneral";
        // settledAmount starts at 0. The row id comes from the item's first record.
        Long id = add(base, Map.of("itemId", itemId, "amount", 1000, "settledAmount", 0)).getLong("id");
        assertEquals("提成项目", records(base, "itemId", itemId).getJSONObject(0).getString("itemName"));
        assertEquals(1, exported(base));
        // The marketer status is set through GET query parameters and returns true. The detail
        // call then shows the new value.
        assertEquals(true, ok(get(base + "/marketer/status", "id", id, "marketerStatus", true)));
        assertEquals(true, ((JSONObject) ok(get(base + "/" + id))).getBoolean("marketerStatus"));
        updateAndDelete(base, id);
    }

    @Test
    void sequenceDetails() throws Exception {
        String base = "/itemBrokerageSequenceDetail";
        // The settle date goes in as text and is expected back in the same yyyy-MM-dd form.
        JSONObject row = add(base, Map.of("itemId", itemId, "userId", 1, "sequence", 1, "amount", 400,
                "settleDate", "2024-02-01"));
        assertEquals("提成项目管理员2024-02-01", row.getString("itemName") + row.getString("userName")
                + row.getString("settleDate"));
        assertEquals(1, exported(base));
        updateAndDelete(base, row.getLong("id"));
    }

    @Test
    void technicists() throws Exception {
        // once false marks a recurring technician payment. Ratio 0.2 sits alongside amount 100.
        JSONObject row = add(TECH, Map.of("itemId", itemId, "userId", 1, "amount", 100, "ratio", 0.2, "once", false));
        assertEquals("提成项目管理员", row.getString("itemName") + row.getString("userName"));
        updateAndDelete(TECH, row.getLong("id"));
    }

    @Test
    void oncePageLeavesOutOtherPayments() throws Exception {
        ok(post(TECH, Map.of("itemId", itemId, "userId", 1, "amount", 100, "once", true)));
        ok(post(TECH, Map.of("itemId", itemId, "userId", 1, "amount", 200, "once", false)));
        // The main page lists both payments (100 once, 200 not once), while the /once page should
        // return only the first.
        assertEquals(2, records(TECH, "itemId", itemId).size());
        JSONArray once = records(TECH + "/once", "itemId", itemId);
        assertEquals(1, once.size());
        assertEquals(100, once.getJSONObject(0).getIntValue("amount"));
    }

    @Test
    void deductions() throws Exception {
        // The stat call takes no item filter, so it counts all deductions. That is why the test
        // compares differences against this snapshot.
        JSONObject before = ok(get(DEDUCTION + "/stat"));
        // A new user makes the technician count rise by exactly one, even though both deductions
        // name that user.
        Long other = saveUser("b8", 1L, List.of());
        ok(post(DEDUCTION, Map.of("itemId", itemId, "userId", other, "amount", 50, "reason", "延期")));
        JSONObject row = add(DEDUCTION, Map.of("itemId", itemId, "userId", other, "amount", 30, "reason", "返工"));
        assertEquals("提成项目测试b8返工", row.getString("itemName") + row.getString("userName") + row.getString("reason"));
        JSONObject stat = ok(get(DEDUCTION + "/stat"));
        assertEquals(before.getLongValue("count") + 2, stat.getLongValue("count"));
        // Amounts 50 and 30 are added, so the total should grow by 80 and the count by 2.
        assertEquals(80, stat.getBigDecimal("amount").subtract(before.getBigDecimal("amount")).intValue());
        assertEquals(before.getLongValue("technicistCount") + 1, stat.getLongValue("technicistCount"));
        updateAndDelete(DEDUCTION, row.getLong("id"));
    }
}

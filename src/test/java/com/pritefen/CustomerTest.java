/*
 * Covers customers and the records attached to them: opportunities, replies, visits, attachments
 * and owner transfers, each through create, read, update, delete and sometimes export. Other tests
 * log in as newly made users to check what customer lists each one sees, by department and by post
 * hierarchy. Helper methods create a customer and return its id, unwrap a detail object and read
 * transfer history. Several checks show the owner or author being taken from the logged-in user
 * rather than from the request body.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * 客户、商机、回复、拜访、附件与负责人移交
 */
class CustomerTest extends BaseTest {

    /**
     * Finds the new customer by keyword, so names must be unique among the rows the caller can
     * see.
     */
    private Long customer(String name, Long userId) throws Exception {
        ok(post("/customer", Map.of("name", name, "userId", userId)));
        return firstId("/customer", "keyword", name);
    }

    private JSONObject one(String url, Object... params) throws Exception {
        return ok(get(url, params));
    }

    /**
     * Returns the transfer records for one resource type and id, as a list.
     */
    private JSONArray history(String type, Long id) throws Exception {
        return ok(get("/resourceTransfer/history", "resourceType", type, "resourceId", id));
    }

    @Test
    void customers() throws Exception {
        // No owner is sent, and the detail is expected to show the admin as owner.
        ok(post("/customer", Map.of("name", "甲公司", "contact", "张三", "phone", "13800000001")));
        // The keyword search is expected to match the phone number as well as the name.
        Long id = firstId("/customer", "keyword", "13800000001");
        assertEquals("管理员", one("/customer/" + id).getString("userName"));
        ok(put("/customer", Map.of("id", id, "address", "南京")));
        assertEquals("南京", one("/customer/" + id).getString("address"));

        // The template's header titles are used as keys here.
        importRow("/customer", Map.of("name", "导入客户", "userId", 1));
        Set<String> cells = new HashSet<>();
        // getStringCellValue throws on numeric cells, so this needs the export to write every cell
        // as text.
        download("/customer/export").getSheetAt(0).forEach(r -> r.forEach(c -> cells.add(c.getStringCellValue())));
        assertTrue(cells.containsAll(Set.of("甲公司", "导入客户", "管理员")));

        ok(delete("/customer/" + id));
        // A deleted customer gives a successful reply with null data.
        assertNull(ok(get("/customer/" + id)));
    }

    @Test
    void plainUserSeesOnlyOwnCustomers() throws Exception {
        // The new department sits under department 1. Both users are placed in it with no posts,
        // so visibility comes down to ownership alone.
        ok(post("/department", Map.of("name", "销售部", "parentId", 1)));
        Long department = firstId("/department", "name", "销售部");
        Long mine = customer("我的客户", saveUser("c1", department, List.of()));
        customer("别人的客户", saveUser("c2", department, List.of()));
        token = login("c1", "123456");
        // c1 must see only its own customer, not a colleague's in the same department.
        assertEquals(Set.of(mine), ids(records("/customer")));
    }

    @Test
    void upperPostSeesLowerPostCustomers() throws Exception {
        // Builds a two-level post chain under post 1: the upper post, then the lower post under
        // it.
        ok(post("/post", Map.of("name", "销售主管", "parentId", 1)));
        Long upper = firstId("/post", "name", "销售主管");
        ok(post("/post", Map.of("name", "销售专员", "parentId", upper)));
        Long upperCustomer = customer("主管的客户", saveUser("c3", 1L, List.of(upper)));
        Long lowerCustomer = customer("专员的客户", saveUser("c4", 1L, List.of(firstId("/post", "name", "销售专员"))));
        token = login("c3", "123456");
        // The upper post holder sees both customers, while the lower one below sees only its own.
        assertEquals(Set.of(upperCustomer, lowerCustomer), ids(ok(get("/customer/simpleAll"))));
        token = login("c4", "123456");
        assertEquals(Set.of(lowerCustomer), ids(ok(get("/customer/simpleAll"))));
    }

    @Test
    void changeManagerLeavesHistory() throws Exception {
        Long user = saveUser("c5", 1L, List.of());
        Long id = customer("移交客户", 1L);
        // The name in this body is expected to be ignored, so the customer keeps its original
        // name.
        ok(put("/customer/changeManager", Map.of("id", id, "userId", user, "name", "不改名")));
        JSONObject detail = one("/customer/" + id);
        assertEquals(List.of(user, "移交客户"), List.of(detail.getLong("userId"), detail.getString("name")));
        // Transferring back gives two history entries.
        ok(put("/customer/changeManager", Map.of("id", id, "userId", 1)));
        // Flattening from and to gives admin→c5 then c5→admin, so history must come back oldest
        // first.
        assertEquals(List.of("管理员", "测试c5", "测试c5", "管理员"), history("CUSTOMER", id).stream().map(JSONObject.class::cast)
                .flatMap(h -> Stream.of(h.getString("fromUserName"), h.getString("toUserName"))).collect(Collectors.toList()));
        // a change that did not happen leaves no record
        assertEquals(false, ok(put("/customer/changeManager", Map.of("id", 987654, "userId", user))));
        assertTrue(history("CUSTOMER", 987654L).isEmpty());
    }

    @Test
    void transferRecords() throws Exception {
        // The resource id 5 is not created first, so a transfer record can name any id.
        ok(post("/resourceTransfer", Map.of("resourceType", "ITEM", "resourceId", 5, "toUserId", 1)));
        Long id = firstId("/resourceTransfer", "resourceType", "ITEM", "resourceId", 5);
        // Setting the operator is what the operator name in the detail comes from.
        ok(put("/resourceTransfer", Map.of("id", id, "operatorId", 1)));
        assertEquals("管理员", one("/resourceTransfer/" + id).getString("operatorName"));
        ok(delete("/resourceTransfer/" + id));
        assertNull(ok(get("/resourceTransfer/" + id)));
    }

    @Test
    void opportunities() throws Exception {
        // The customer is created inline. The opportunity is then found by a keyword matching the
        // customer's name.
        ok(post("/businessOpportunity", Map.of("name", "大单", "customerId", customer("商机客户", 1L), "userId", 1, "state", 1)));
        JSONObject row = records("/businessOpportunity", "keyword", "商机客户").getJSONObject(0);
        assertEquals(List.of("大单", "管理员"), List.of(row.getString("name"), row.getString("userName")));
        Long id = row.getLong("id");
        ok(put("/businessOpportunity", Map.of("id", id, "state", 2)));
        assertEquals(2, one("/businessOpportunity/" + id).getIntValue("state"));

        Long user = saveUser("c6", 1L, List.of());
        ok(put("/businessOpportunity/changeManager", Map.of("id", id, "userId", user)));
        // The transfer is recorded as history under the opportunity's own resource type.
        assertEquals(user, history("BUSINESS_OPPORTUNITY", id).getJSONObject(0).getLong("toUserId"));
        ok(delete("/businessOpportunity/" + id));
        assertNull(ok(get("/businessOpportunity/" + id)));
    }

    @Test
    void replies() throws Exception {
        Long user = saveUser("c7", 1L, List.of());
        // The body names c7 as author, yet the listing expects the admin's name, so the author
        // comes from the caller.
        ok(post("/businessReply", Map.of("businessType", "ITEM", "businessId", 9, "content", "好", "userId", user, "toUserId", user)));
        JSONObject row = records("/businessReply", "businessType", "ITEM", "businessId", 9).getJSONObject(0);
        assertEquals("管理员", row.getString("userName"));
        Long id = row.getLong("id");
        token = login("c7", "123456");
        // As the recipient, c7 has exactly one unread reply of this business type.
        assertEquals(1, (Integer) ok(get("/businessReply/notRead", "businessType", "ITEM")));
        // c7 marks the reply read, which brings the unread count to 0.
        ok(put("/businessReply", Map.of("id", id, "ifRead", true)));
        assertEquals(0, (Integer) ok(get("/businessReply/notRead", "businessType", "ITEM")));
        ok(delete("/businessReply/" + id));
        assertNull(ok(get("/businessReply/" + id)));
    }

    @Test
    void visits() throws Exception {
        // Sends user 2, yet the row shows user 1, the admin, so the visitor is also taken from the
        // caller.
        ok(post("/visit", Map.of("customerId", customer("拜访客户", 1L), "userId", 2,
                "visitTime", "2026-05-01T10:00:00", "content", "面谈")));
        JSONObject row = records("/visit", "keyword", "拜访客户").getJSONObject(0);
        assertEquals(List.of(1L, "管理员"), List.of(row.getLong("userId"), row.getString("userName")));
        Long id = row.getLong("id");
        ok(put("/visit", Map.of("id", id, "content", "电话回访")));
        assertEquals("拜访客户", one("/visit/" + id).getString("customerName"));
        // The export is filtered by the updated content, so header plus one match gives last row
        // index 1.
        assertEquals(1, download("/visit/export?keyword=电话回访").getSheetAt(0).getLastRowNum());
        ok(delete("/visit/" + id));
        assertNull(ok(get("/visit/" + id)));
    }

    @Test
    void attachments() throws Exception {
        // The business id 7 is not created first, so attachments are keyed only by type and id.
        ok(post("/businessAttachment", Map.of("businessType", "CUSTOMER", "businessId", 7, "name", "合同.pdf", "url", "a.pdf")));
        Long id = firstId("/businessAttachment", "businessType", "CUSTOMER", "businessId", 7);
        ok(put("/businessAttachment", Map.of("id", id, "name", "合同2.pdf")));
        assertEquals("合同2.pdf", one("/businessAttachment/" + id).getString("name"));
        ok(delete("/businessAttachment/" + id));
        assertNull(ok(get("/businessAttachment/" + id)));
    }
}

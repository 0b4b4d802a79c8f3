package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 订单、标的、报告号、产值及其流程，产值绩效；@FinishTask 经这些端点
 */
class MajorTest extends BaseTest {

    /**
     * Creating an order must report the node instance it started; the id is then found by name
     * through the page query, so each test uses its own order name.
     */
    private Long addMajor(String name) throws Exception {
        assertNotNull(((JSONObject) ok(post("/major", Map.of("name", name)))).getLong("nodeInstanceId"));
        return firstId("/major/page", "keyword", name);
    }

    /**
     * 该业务记录某任务的待办
     */
    private JSONObject todo(String taskCode, Long businessId) throws Exception {
        // Reads the first pending record for the task on that business, or null when none is open;
        // tests use the null to show that a task was closed.
        JSONArray rows = ((JSONObject) ok(get("/workTaskRecord/major/todo", "taskCode", taskCode, "businessId", businessId)))
                .getJSONArray("records");
        return rows.isEmpty() ? null : rows.getJSONObject(0);
    }

    private Map<String, Object> task(String taskCode, Long businessId, Object data, boolean pass) throws Exception {
        return Map.of("taskRecordId", todo(taskCode, businessId).getLong("id"), "taskData", data, "pass", pass);
    }

    private void finish(String url, String taskCode, Long businessId, Object data) throws Exception {
        ok(post(url, task(taskCode, businessId, data, true)));
    }

    private Long production(Long majorId, String reportNo) throws Exception {
        // Saves a production with its fields wrapped in taskData but without a task record, then
        // looks the row up again by report number.
        ok(put("/majorProduction", Map.of("taskData", Map.of("majorId", majorId, "reportNo", reportNo, "name", "报告", "amount", 100))));
        return firstId("/majorProduction", "reportNo", reportNo);
    }

    private JSONObject majorDetail(Long id) throws Exception {
        return ok(get("/major/" + id));
    }

    private JSONObject productionDetail(Long id) throws Exception {
        return ok(get("/majorProduction/" + id));
    }

    @Test
    void majors() throws Exception {
        // Snapshot of the order counters taken before the order is created.
        JSONObject before = ok(get("/major/statics"));
        Long id = addMajor("订单甲");
        JSONObject major = majorDetail(id);
        assertEquals("管理员", major.getString("userName"));
        assertEquals("分配", major.getString("nodeName"));
        assertEquals("订单甲", todo("allocation", id).getString("businessName"));
        assertEquals(id, firstId("/major", "keyword", "订单甲"));
        JSONObject after = ok(get("/major/statics"));
        // The all, in-progress and this-month counts each rise by one, while finishCount stays the
        // same because the new order has not finished.
        for (String key : List.of("allCount", "progressCount", "monthCount")) {
            assertEquals(before.getLongValue(key) + 1, after.getLongValue(key), key);
        }
        assertEquals(before.getLongValue("finishCount"), after.getLongValue("finishCount"));

        saveUser("majorU", 1L, List.of());
        // Switching the token to a freshly saved user: the plain list hides the order from this
        // user, while the page query still finds it.
        token = login("majorU", "123456");
        assertEquals(0, ((JSONObject) ok(get("/major", "keyword", "订单甲"))).getIntValue("total"));
        assertEquals(id, firstId("/major/page", "keyword", "订单甲"));

        ok(put("/major", Map.of("id", id, "name", "订单乙")));
        assertTrue(ok(get("/major/simpleAll")).toString().contains("订单乙"));
        ok(delete("/major/" + id));
        // After deletion the detail read returns null rather than an error code.
        assertNull(ok(get("/major/" + id)));
    }

    @Test
    void finishTaskThroughEndpoints() throws Exception {
        Long id = addMajor("订单丙");
        Long recordId = todo("allocation", id).getLong("id");
        // without a task record the call only saves
        ok(post("/major/allocation", Map.of("taskData", Map.of("id", id, "technicistId", 1))));
        assertEquals("管理员", majorDetail(id).getString("technicistName"));
        assertEquals(recordId, todo("allocation", id).getLong("id"));

        Map<String, Object> body = Map.of("taskRecordId", recordId, "taskData", Map.of("id", id, "technicistId", 1));
        ok(post("/major/allocation", body));
        assertNull(todo("allocation", id));
        assertEquals("价格反馈", majorDetail(id).getString("nodeName"));
        // Reusing the closed record id returns code 8002 instead of finishing the task twice.
        assertEquals(8002, post("/major/allocation", body).getIntValue("code"));
        // A price feedback call without taskData is refused with 400 even though its record id is
        // valid.
        assertEquals(400, post("/major/priceFeedback", Map.of("taskRecordId", todo("priceFeedback", id).getLong("id")))
                .getIntValue("code"));
    }

    @Test
    void orderEndToEnd() throws Exception {
        Long id = addMajor("订单丁");
        finish("/major/allocation", "allocation", id, Map.of("id", id, "technicistId", 1));
        finish("/major/priceFeedback", "priceFeedback", id, Map.of("majorId", id, "price", 5000, "remark", "报价"));
        // takeNumber with type E returns the report number shared by the target and the production
        // below.
        String reportNo = ok(post("/majorTarget/takeNumber", Map.of("majorId", id, "numberType", "E")));
        finish("/majorTarget", "target", id, Map.of("majorId", id, "reportNo", reportNo, "name", "标的", "area", 80));
        // The production info step goes through PUT, while finish posts; after this step the order
        // has no current node.
        ok(put("/majorProduction", task("productionInfo", id,
                Map.of("majorId", id, "reportNo", reportNo, "name", "报告", "amount", 5000), true)));
        JSONObject major = majorDetail(id);
        assertEquals(5000, major.getIntValue("price"));
        assertEquals("报价", major.getString("priceRemark"));
        assertNull(major.getString("nodeName"));

        Long pid = firstId("/majorProduction", "majorId", id);
        assertEquals("NEW", productionDetail(pid).getString("state"));
        assertEquals("订单丁 " + reportNo, todo("upload", pid).getString("businessName"));
        finish("/majorProduction/upload", "upload", pid, Map.of("businessId", pid, "name", "r.pdf", "url", "r.pdf"));
        assertEquals(1, ((JSONObject) ok(get("/businessAttachment", "businessType", "PRODUCTION", "businessId", pid))).getIntValue("total"));
        // Failing the first check with pass false keeps the state NEW and stores the opinion;
        // upload is then finished again below before the check passes.
        ok(post("/majorProduction/first/check", task("firstCheck", pid, Map.of("id", pid, "opinion", "不合格"), false)));
        assertEquals("NEW", productionDetail(pid).getString("state"));
        assertEquals("不合格", productionDetail(pid).getString("opinion"));

        finish("/majorProduction/upload", "upload", pid, Map.of("businessId", pid, "name", "r2.pdf"));
        finish("/majorProduction/first/check", "firstCheck", pid, Map.of("id", pid, "opinion", "合格"));
        assertEquals("FIRST_CHECKED", productionDetail(pid).getString("state"));
        assertNotNull(todo("secondCheck", pid));
    }

    @Test
    void reportNumbers() throws Exception {
        String first = ok(post("/majorTarget/takeNumber", Map.of("majorId", 1, "numberType", "PG")));
        String second = ok(post("/majorTarget/takeNumber", Map.of("majorId", 1, "numberType", "PG")));
        // A number is the type, the year's four digits and a four-digit sequence, for example PG,
        // the year, then 0007 and next 0008.
        assertTrue(first.matches("PG" + LocalDate.now().getYear() + "\\d{4}"), first);
        // substring(2) drops PG and leaves the year and sequence as one number, so the +1 checks
        // that the sequence steps by one.
        assertEquals(Long.parseLong(first.substring(2)) + 1, Long.parseLong(second.substring(2)));
        // A blank number type is refused with 400.
        assertEquals(400, post("/majorTarget/takeNumber", Map.of("majorId", 1, "numberType", " ")).getIntValue("code"));
    }

    @Test
    void targets() throws Exception {
        // The target is saved directly against majorId 9 and report T1, with no order created
        // first.
        ok(post("/majorTarget", Map.of("taskData", Map.of("majorId", 9, "reportNo", "T1", "name", "一号", "area", 50))));
        Long id = firstId("/majorTarget/majorId/9/T1");
        ok(put("/majorTarget", Map.of("taskData", Map.of("id", id, "name", "二号"))));
        assertEquals("二号", ((JSONObject) ok(get("/majorTarget/" + id))).getString("name"));
        // doTask without an id adds a second target under the same order and report, so the list
        // grows to two.
        ok(put("/majorTarget/doTask", Map.of("taskData", Map.of("majorId", 9, "reportNo", "T1", "name", "三号"))));
        assertEquals(2, ((JSONArray) ok(get("/majorTarget/majorId/9/T1"))).size());
        // The delete endpoint takes the bare id as taskData, leaving only the target added by
        // doTask.
        ok(put("/majorTarget/delete", Map.of("taskData", id)));
        assertEquals(List.of("三号"), ((JSONArray) ok(get("/majorTarget/majorId/9/T1"))).stream()
                .map(t -> ((JSONObject) t).getString("name")).toList());
    }

    @Test
    void productions() throws Exception {
        // Posted with plain fields, unlike the production helper, which wraps them in taskData.
        ok(post("/majorProduction", Map.of("majorId", 9, "reportNo", "P1", "name", "报告一", "amount", 10)));
        Long id = firstId("/majorProduction", "majorId", 9, "reportNo", "P1");
        // update sets realAmount on its own.
        ok(put("/majorProduction/update", Map.of("id", id, "realAmount", 4)));
        assertEquals(4, productionDetail(id).getIntValue("realAmount"));
        assertTrue(ok(get("/majorProduction/simpleAll")).toString().contains("报告一"));
        ok(delete("/majorProduction/" + id));
        assertNull(productionDetail(id));
    }

    @Test
    void productionListsToArchive() throws Exception {
        Long pid = production(addMajor("订单戊"), "L1");
        finish("/majorProduction/upload", "upload", pid, Map.of("businessId", pid, "name", "a.pdf"));
        // The three checks share the same endpoint and code pattern; for example, second maps to
        // /majorProduction/second/check with code secondCheck.
        for (String check : List.of("first", "second", "third")) {
            finish("/majorProduction/" + check + "/check", check + "Check", pid, Map.of("id", pid, "opinion", "好"));
        }
        // Storage in and storage out take the bare production id as their task data.
        finish("/majorProduction/in", "repertoryIn", pid, pid);
        finish("/majorProduction/warehouse", "warehouse", pid, Map.of("id", pid, "location", "A-1"));
        // Once warehoused, the production appears in the house list with its location and order
        // name; after storage out it drops from that list.
        JSONObject house = ((JSONObject) ok(get("/majorProduction/house", "keyword", "订单戊"))).getJSONArray("records").getJSONObject(0);
        assertEquals("A-1", house.getString("location"));
        assertEquals("订单戊", house.getString("majorName"));
        finish("/majorProduction/out", "repertoryOut", pid, pid);
        assertEquals(0, ((JSONObject) ok(get("/majorProduction/house", "keyword", "订单戊"))).getIntValue("total"));
        finish("/majorProduction/confirmDelivery", "confirmDelivery", pid, pid);
        // After delivery is confirmed, the production is listed as waiting to be claimed.
        assertEquals(pid, firstId("/majorProduction/waiting/claim", "reportNo", "L1"));
        assertEquals("管理员", ((JSONObject) ok(get("/majorProduction/myOrder", "keyword", "L1")))
                .getJSONArray("records").getJSONObject(0).getString("userName"));
        finish("/majorProduction/saveFile/check", "saveFileCheck", pid, Map.of("id", pid, "opinion", "好"));
        finish("/majorProduction/saveFile/second/check", "saveFileSecondCheck", pid, Map.of("id", pid, "opinion", "好"));

        // After both file checks, exactly one row awaits archiving, and the batch call takes those
        // rows as they were returned.
        JSONArray todos = ((JSONObject) ok(get("/majorProduction/todoSaveFile", "keyword", "订单戊"))).getJSONArray("records");
        assertEquals(1, todos.size());
        ok(post("/majorProduction/batchSaveFile", todos));
        assertEquals(0, ((JSONObject) ok(get("/majorProduction/todoSaveFile", "keyword", "订单戊"))).getIntValue("total"));
        JSONObject done = ((JSONObject) ok(get("/majorProduction/saveDone", "reportNo", "L1"))).getJSONArray("records").getJSONObject(0);
        // Archiving sets the state to ARCHIVED and records a save time.
        assertEquals("ARCHIVED", done.getString("state"));
        assertNotNull(done.getString("saveTime"));
        assertEquals(pid, firstId("/majorProduction/waiting/claim", "reportNo", "L1"));
        // Setting realAmount to 100, the full amount set by the production helper, removes the
        // production from the claim list.
        ok(put("/majorProduction/update", Map.of("id", pid, "realAmount", 100)));
        assertEquals(0, ((JSONObject) ok(get("/majorProduction/waiting/claim", "reportNo", "L1"))).getIntValue("total"));
    }

    @Test
    void performances() throws Exception {
        ok(post("/businessProductionPerformance", Map.of("reportNo", "PF1", "userId", 1, "amount", 30, "ratio", 0.5)));
        // A performance is read back by report number as a single object.
        Long id = ((JSONObject) ok(get("/businessProductionPerformance/PF1"))).getLong("id");
        ok(put("/businessProductionPerformance", Map.of("id", id, "amount", 40)));
        assertEquals(40, ((JSONObject) ok(get("/businessProductionPerformance/PF1"))).getIntValue("amount"));
        assertEquals(id, firstId("/businessProductionPerformance", "userId", 1, "reportNo", "PF1"));
        // A body with only userId is refused with 400.
        assertEquals(400, post("/businessProductionPerformance", Map.of("userId", 1)).getIntValue("code"));
        ok(delete("/businessProductionPerformance/" + id));
        assertNull(ok(get("/businessProductionPerformance/PF1")));
    }
}

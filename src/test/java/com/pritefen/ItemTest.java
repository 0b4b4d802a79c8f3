/*
 * Exercises the item endpoints through the HTTP helpers inherited from BaseTest, covering items,
 * their stages, stage and item members, work logs and evaluations. Each test creates its own item
 * with the item helper and reads ids back from list queries, so it doesn't depend on rows made by
 * other tests. Statistics are checked as differences against a snapshot taken before the change,
 * which keeps the assertions valid whatever rows already exist. User 1 (管理员) and department 1
 * (总经办) are read as fixtures that exist before any test runs.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * 项目、阶段、人员、工作日志与评价
 */
class ItemTest extends BaseTest {

    /**
     * Creates an item in department 1 with amount 100, state ONGOING and user 1 as its only
     * member, and returns the new id. The items test relies on these fixed values when it expects
     * the stats to rise by 1 count, 100 amount and 1 ONGOING.
     */
    private Long item(String name, Long userId) throws Exception {
        Map<String, Object> body = Map.of("name", name, "userId", userId, "departmentId", 1, "amount", 100,
                "state", "ONGOING", "itemUserIds", List.of(1));
        // The id comes back as a JSON number of unspecified width, so it is read through Number
        // rather than cast straight to Long.
        return ((Number) ok(post("/item", body))).longValue();
    }

    /**
     * Start and end are the same day, so the start argument alone decides where the stage falls
     * when the stages test expects the earlier-dated stage first.
     */
    private Long stage(Long itemId, String name, String start, List<Long> userIds) throws Exception {
        return ((Number) ok(post("/itemStage", Map.of("itemId", itemId, "name", name, "startDate", start, "endDate", start,
                "userIds", userIds)))).longValue();
    }

    /**
     * Returns the first record of the query; when nothing matches, getJSONObject(0) throws instead
     * of returning null.
     */
    private JSONObject first(String url, Object... params) throws Exception {
        return records(url, params).getJSONObject(0);
    }

    @Test
    void items() throws Exception {
        // Snapshot taken before the item exists, so the later stat checks compare differences
        // rather than totals.
        JSONObject before = ok(get("/item/stat"));
        Long id = item("测试项目", 1L);
        JSONObject row = first("/item", "name", "测试项目");
        assertEquals(id, row.getLong("id"));
        // Concatenating the two joined names checks the user name and the department name in one
        // assertion.
        assertEquals("管理员总经办", row.getString("userName") + row.getString("departmentName"));
        assertEquals(1L, first("/itemUser", "itemId", id).getLong("userId"));
        // firstId must return the item just created, which holds only if the mine list puts the
        // caller's newest item first.
        assertEquals(id, firstId("/item/mine"));
        // getLastRowNum is zero-based, so a value of 1 or more means the sheet has at least one
        // row after the first.
        assertTrue(download("/item/export").getSheetAt(0).getLastRowNum() >= 1);
        assertTrue(download("/item/mine/export").getSheetAt(0).getLastRowNum() >= 1);
        assertTrue(ok(get("/item/simpleAll")).toString().contains("测试项目"));

        JSONObject stat = ok(get("/item/stat"));
        assertEquals(before.getLongValue("count") + 1, stat.getLongValue("count"));
        // Amount is a decimal; subtracting the snapshot leaves exactly the 100 set by the item
        // helper.
        assertEquals(100, stat.getBigDecimal("amount").subtract(before.getBigDecimal("amount")).intValue());
        assertEquals(before.getJSONObject("stateCount").getLongValue("ONGOING") + 1, stat.getJSONObject("stateCount").getLongValue("ONGOING"));

        // A body holding only id and name is enough to rename the item.
        ok(put("/item", Map.of("id", id, "name", "改名项目")));
        ok(put("/item/updateState", Map.of("id", id, "state", "FINISHED")));
        JSONObject detail = ok(get("/item/" + id));
        assertEquals("改名项目", detail.getString("name"));
        assertEquals("FINISHED", detail.getString("state"));
        assertEquals(true, ok(delete("/item/" + id)));
    }

    @Test
    void changeManagerSetsOnlyTheManagerAndIsRecorded() throws Exception {
        Long id = item("移交项目", 1L);
        Long other = saveUser("i2", 1L, List.of());
        // The body also carries a new name and an amount of 1; the asserts below show that
        // changeManager applies only userId and leaves the name and the amount of 100 unchanged.
        ok(put("/item/changeManager", Map.of("id", id, "userId", other, "name", "别的名字", "amount", 1)));
        JSONObject detail = ok(get("/item/" + id));
        assertEquals(other, detail.getLong("userId"));
        assertEquals("移交项目", detail.getString("name"));
        assertEquals(100, detail.getIntValue("amount"));
        // The item has had one transfer, so the first history entry must record the move from user
        // 1 to the new manager.
        JSONObject transfer = ((JSONArray) ok(get("/resourceTransfer/history", "resourceType", "ITEM", "resourceId", id)))
                .getJSONObject(0);
        assertEquals(1L, transfer.getLong("fromUserId"));
        assertEquals(other, transfer.getLong("toUserId"));
    }

    @Test
    void meIgnoresClientUserIds() throws Exception {
        Long other = saveUser("i3", 1L, List.of());
        Long mine = item("我的项目", 1L);
        item("别人的项目", other);
        // userIds names the other user, yet every row returned still belongs to user 1, the
        // caller, with the newest of that user's items first.
        JSONArray rows = ((JSONObject) ok(get("/item/me", "userIds", other))).getJSONArray("records");
        assertTrue(rows.stream().allMatch(r -> ((JSONObject) r).getLong("userId") == 1L));
        assertEquals(mine, rows.getJSONObject(0).getLong("id"));
    }

    @Test
    void updateStateWithoutStateIsRefused() throws Exception {
        Long id = item("无状态", 1L);
        // The call is expected to fail, so the raw response is read for code 400 instead of going
        // through ok.
        assertEquals(400, put("/item/updateState", Map.of("id", id)).getIntValue("code"));
    }

    @Test
    void stages() throws Exception {
        Long itemId = item("阶段项目", 1L);
        Long other = saveUser("i4", 1L, List.of());
        // Created first but dated later, so the list order checked below proves that stages are
        // sorted by date rather than by creation.
        Long late = stage(itemId, "验收", "2024-03-01", List.of(1L));
        Long id = stage(itemId, "设计", "2024-01-01", List.of(1L));
        // A stage body holding only itemId is refused with code 400.
        assertEquals(400, post("/itemStage", Map.of("itemId", itemId)).getIntValue("code"));
        JSONArray list = ok(get("/itemStage/list/" + itemId));
        assertEquals(id, list.getJSONObject(0).getLong("id"));
        assertEquals("阶段项目", list.getJSONObject(0).getString("itemName"));
        // userNames resolves the stage's member ids to display names.
        assertEquals(List.of("管理员"), list.getJSONObject(0).getJSONArray("userNames").toJavaList(String.class));

        // Replaces the stage's people with only the other user, so userIds reads back as a
        // one-element array string such as "[5]".
        ok(put("/itemStage", Map.of("id", id, "itemId", itemId, "userIds", List.of(other))));
        assertEquals("[" + other + "]", ((JSONArray) ok(get("/itemStage/list/" + itemId))).getJSONObject(0).getString("userIds"));
        // an unknown stage touches no people; without itemId the people keep the stage's item
        assertEquals(false, ok(put("/itemStage", Map.of("id", 987654, "itemId", itemId, "name", "x", "userIds", List.of(1L)))));
        // This update has no itemId, so the two people are filed under the stage's own item and
        // the query below finds them.
        ok(put("/itemStage", Map.of("id", id, "name", "y", "userIds", List.of(1L, other))));
        JSONArray people = ok(get("/itemUser/user", "itemId", itemId));
        // The expected rows are one for the late stage from its creation and two for the edited
        // stage after the last edit; the unknown-stage update adds none. The sorted order relies
        // on late having the smaller id because it was created first.
        assertEquals(List.of(late, id, id), people.stream().map(p -> ((JSONObject) p).getLong("stageId")).sorted().collect(Collectors.toList()));
        // Confirming with overdue true sets both the state and overdue flags, which the detail
        // read checks.
        ok(get("/itemStage/confirm", "stageId", id, "overdue", true));
        JSONObject detail = ok(get("/itemStage/" + id));
        assertTrue(detail.getBoolean("state") && detail.getBoolean("overdue"));
        // Both stages are still present here, because the late stage is deleted only afterwards.
        assertEquals(2, ((JSONArray) ok(get("/itemStage/simpleAll/" + itemId))).size());
        assertEquals(id, firstId("/itemStage", "itemId", itemId));
        assertEquals(true, ok(delete("/itemStage/" + late)));
    }

    @Test
    void stageListGroupsByItem() throws Exception {
        Long a = item("甲项目", 1L);
        Long b = item("乙项目", 1L);
        stage(a, "一", "2024-01-01", List.of(1L));
        stage(b, "二", "2024-01-02", List.of(1L));
        stage(a, "三", "2024-01-03", List.of(1L));
        // Stages for user 1 come back as groups; the loop checks that each group holds a single
        // itemId and that no item appears in two groups, since a non-null result from put means a
        // repeat.
        JSONArray groups = ok(get("/itemStage/list", "userIds", 1));
        Map<Long, Integer> sizes = new HashMap<>();
        for (Object group : groups) {
            List<Long> itemIds = ((JSONArray) group).stream().map(s -> ((JSONObject) s).getLong("itemId")).distinct()
                    .collect(Collectors.toList());
            assertEquals(1, itemIds.size());
            assertNull(sizes.put(itemIds.get(0), ((JSONArray) group).size()));
        }
        // Item a has two stages and item b one, matching the three stages created above; any other
        // groups returned are not checked.
        assertEquals(2, sizes.get(a));
        assertEquals(1, sizes.get(b));
    }

    @Test
    void stageUsers() throws Exception {
        Long itemId = item("人员项目", 1L);
        // stageId 99 belongs to no stage this test created, yet the row is stored and found again
        // by itemId alone.
        ok(post("/itemStageUser", Map.of("itemId", itemId, "stageId", 99, "userId", 1)));
        Long id = firstId("/itemStageUser", "itemId", itemId);
        assertEquals(true, ok(delete("/itemStageUser/" + id)));
    }

    @Test
    void itemUsers() throws Exception {
        Long itemId = item("成员项目", 1L);
        Long stageId = stage(itemId, "实施", "2024-02-01", List.of(1L));
        ok(post("/itemUser", Map.of("itemId", itemId, "userId", 1, "role", "技术")));
        assertEquals("技术", first("/itemUser", "itemId", itemId).getString("role"));
        // Querying by stageId returns only the member attached when the stage was made, joined
        // with user and stage names; the role row posted above has no stage and is not counted.
        JSONArray users = ok(get("/itemUser/user", "stageId", stageId));
        assertEquals(1, users.size());
        assertEquals("管理员", users.getJSONObject(0).getString("userName"));
        assertEquals("实施", users.getJSONObject(0).getString("stageName"));
    }

    @Test
    void logs() throws Exception {
        Long itemId = item("日志项目", 1L);
        // Snapshot before the log is added; today, week and total must each rise by one
        // afterwards.
        JSONObject stat = ok(get("/itemUserLog/stat"));
        // The log is dated today so it counts toward the today and week counters and the last
        // chart slot.
        String today = LocalDate.now().toString();
        ok(post("/itemUserLog", Map.of("itemId", itemId, "userId", 1, "logDate", today, "hours", 2.5, "content", "写代码")));
        Long id = firstId("/itemUserLog", "itemId", itemId);
        ok(put("/itemUserLog", Map.of("id", id, "content", "测试")));
        JSONObject detail = ok(get("/itemUserLog/" + id));
        assertEquals("测试日志项目管理员", detail.getString("content") + detail.getString("itemName") + detail.getString("userName"));

        // collect aggregates the item's logs from today; the single 2.5-hour log gives logCount 1
        // and hours 2.5.
        JSONObject row = ((JSONArray) ok(get("/itemUserLog/collect", "itemId", itemId, "scope", true, "startDate", today)))
                .getJSONObject(0);
        assertEquals(1, row.getIntValue("logCount"));
        assertEquals(2.5, row.getDoubleValue("hours"));
        JSONObject after = ok(get("/itemUserLog/stat"));
        for (String key : List.of("today", "week", "total")) {
            assertEquals(stat.getLongValue(key) + 1, after.getLongValue(key));
        }
        // The chart covers seven days with today at index 6, the last slot; other logs from today
        // may raise the count above one.
        JSONObject chart = ok(get("/itemUserLog/logEchars"));
        assertEquals(today, chart.getJSONArray("dates").getString(6));
        assertTrue(chart.getJSONArray("counts").getLongValue(6) >= 1);
        assertEquals(true, ok(delete("/itemUserLog/" + id)));
    }

    @Test
    void evaluations() throws Exception {
        Long itemId = item("评价项目", 1L);
        ok(post("/itemEvaluate", Map.of("itemId", itemId, "userId", 1, "score", 90, "content", "好")));
        Long id = firstId("/itemEvaluate", "itemId", itemId);
        // Querying by item id returns a single evaluation object, not a page.
        assertEquals(90, ((JSONObject) ok(get("/itemEvaluate/itemId/" + itemId))).getIntValue("score"));
        assertEquals(true, ok(delete("/itemEvaluate/" + id)));
    }
}

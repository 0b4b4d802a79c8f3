/*
 * Tests the organisation endpoints (departments, posts, menus with post privileges, user posts,
 * teams and user targets) and checks how the logged-in user's department or team narrows what
 * lists return. The department and menu helpers create a row and read its id back by name.
 * Department 1 (总经办, led by 管理员), the post named 总经理 and user 1 are used as fixtures. Permission
 * tests replace the inherited token by logging in as a newly saved user, which changes the scope
 * of every later request in that test.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * 部门、岗位、菜单、权限、团队、目标与数据权限
 */
class OrganisationTest extends BaseTest {

    /**
     * Creates a child of department 1, led by user 1 and marked ifAllot true so that it shows in
     * the allot list.
     */
    private Long department(String name) throws Exception {
        ok(post("/department", Map.of("name", name, "parentId", 1, "leaderId", 1, "ifAllot", true)));
        return firstId("/department", "name", name);
    }

    /**
     * A parentId of 0 makes a top-level menu, which menusAndPrivileges relies on to find its root
     * in the tree.
     */
    private Long menu(String name, long parentId) throws Exception {
        ok(post("/menu", Map.of("name", name, "parentId", parentId, "sort", 1)));
        return firstId("/menu", "name", name);
    }

    @Test
    void departments() throws Exception {
        Long id = department("市场部");
        JSONObject row = ((JSONObject) ok(get("/department", "name", "市场部"))).getJSONArray("records").getJSONObject(0);
        assertEquals("总经办", row.getString("parentName"));
        assertEquals("管理员", row.getString("leaderName"));
        ok(put("/department", Map.of("id", id, "name", "市场二部")));
        assertEquals("市场二部", ((JSONObject) ok(get("/department/" + id))).getString("name"));
        // The new department is allotable while department 1 is not; filtering by leaderId returns
        // departments led by that user, and an unknown leader returns none.
        assertTrue(ids(ok(get("/department/allot"))).contains(id));
        assertTrue(ids(records("/department", "leaderId", 1)).contains(id));
        assertTrue(records("/department", "leaderId", 99999).isEmpty());
        assertTrue(!ids(ok(get("/department/allot"))).contains(1L));
        // The page query matches part of a name, so 市场二 finds 市场二部.
        assertEquals(id, firstId("/department/page", "name", "市场二"));
        JSONObject stat = ok(get("/department/stat"));
        // The stat counts must equal the sizes of the allot list and the full list.
        assertEquals(((JSONArray) ok(get("/department/allot"))).size(), stat.getIntValue("allotCount"));
        assertEquals(((JSONArray) ok(get("/department/simpleAll"))).size(), stat.getIntValue("departmentCount"));

        // The row goes through the import path and must then appear in simpleAll.
        importRow("/department", Map.of("name", "导入部", "parentId", 1));
        assertTrue(ok(get("/department/simpleAll")).toString().contains("导入部"));
        ok(delete("/department/" + id));
        assertNull(ok(get("/department/" + id)));
    }

    @Test
    void permissionPageShowsOwnDepartment() throws Exception {
        Long id = department("市场部");
        // As the default user only department 1 is visible; after logging in as a user of the new
        // department, only that department is.
        assertEquals(Set.of(1L), ids(((JSONObject) ok(get("/department/permission/page"))).getJSONArray("records")));
        saveUser("m1", id, List.of());
        token = login("m1", "123456");
        assertEquals(Set.of(id), ids(((JSONObject) ok(get("/department/permission/page"))).getJSONArray("records")));
    }

    @Test
    void sortedDepartments() throws Exception {
        Long a = department("甲部");
        Long b = department("乙部");
        ok(post("/sortedDepartment", Map.of("businessType", "T", "departmentId", a, "sort", 2)));
        ok(post("/sortedDepartment", Map.of("businessType", "T", "departmentId", b, "sort", 1)));
        ok(post("/sortedDepartment", Map.of("businessType", "X", "departmentId", 1, "sort", 0)));
        JSONArray list = ok(get("/sortedDepartment/simpleAll/T"));
        // Within type T the lower sort comes first, so b with sort 1 precedes a with sort 2, and
        // the type X row is left out.
        assertEquals(List.of(b, a), list.stream().map(row -> ((JSONObject) row).getLong("id")).collect(Collectors.toList()));
        assertEquals("乙部", list.getJSONObject(0).getString("name"));
    }

    @Test
    void posts() throws Exception {
        ok(post("/post", Map.of("name", "客户经理", "parentId", 1, "sort", 2)));
        Long id = firstId("/post", "name", "客户经理");
        assertEquals("总经理", ((JSONObject) ok(get("/post", "name", "客户经理"))).getJSONArray("records").getJSONObject(0)
                .getString("parentName"));
        JSONArray all = ok(get("/post/xSimpleAll"));
        // xSimpleAll puts 总经理 first.
        assertEquals("总经理", all.getJSONObject(0).getString("name"));
        assertTrue(ids(ok(get("/post/simpleAll"))).contains(id));
        // Filtering by parentId 1 returns only the post just added under it.
        assertEquals(Set.of(id), ids(ok(get("/post/list", "parentId", 1))));

        importRow("/post", Map.of("name", "导入岗", "parentId", id, "sort", 3));
        assertEquals(1, download("/post/download/exportExcel?name=导入岗").getSheetAt(0).getLastRowNum());
    }

    @Test
    void menusAndPrivileges() throws Exception {
        Long root = menu("根菜单", 0);
        Long child = menu("子菜单", root);
        JSONObject node = ((JSONArray) ok(get("/menu/tree"))).stream().map(JSONObject.class::cast)
                .filter(n -> root.equals(n.getLong("id"))).findFirst().orElseThrow();
        assertEquals(child, node.getJSONArray("children").getJSONObject(0).getLong("id"));
        assertTrue(ids(ok(get("/menu/simpleAll"))).contains(child));

        ok(post("/post", Map.of("name", "岗A", "sort", 9)));
        Long postId = firstId("/post", "name", "岗A");
        ok(post("/postPrivilege", Map.of("postId", postId, "menuId", root)));
        importRow("/postPrivilege", Map.of("postId", postId, "menuId", child));
        JSONArray tree = ok(get("/postPrivilege/tree", "postId", postId));
        // Privileges come back as a tree with the root menu on top and its child nested, although
        // one was granted by post and the other by import.
        assertEquals(Set.of(root), ids(tree));
        assertEquals(Set.of(child), ids(tree.getJSONObject(0).getJSONArray("children")));
        // A last row index of 2 counts the two privileges after the first row.
        assertEquals(2, download("/postPrivilege/download/exportExcel?postId=" + postId).getSheetAt(0).getLastRowNum());

        importRow("/menu", Map.of("name", "导入菜单", "parentId", root, "path", "/x"));
        assertEquals(1, download("/menu/download/exportExcel?name=导入菜单").getSheetAt(0).getLastRowNum());
    }

    @Test
    void userPosts() throws Exception {
        Long userId = saveUser("p1", 1L, List.of());
        ok(post("/userPost", Map.of("userId", userId, "postId", 1)));
        Long id = firstId("/userPost", "userId", userId);
        ok(put("/userPost", Map.of("id", id, "postId", 2)));
        assertEquals(2, ((JSONObject) ok(get("/userPost/" + id))).getIntValue("postId"));
        importRow("/userPost", Map.of("userId", userId, "postId", 1));
        // The import adds a second post row for the user, so the export ends at index 2; deleting
        // the first row leaves a total of one.
        assertEquals(2, download("/userPost/download/exportExcel?userId=" + userId).getSheetAt(0).getLastRowNum());
        ok(delete("/userPost/" + id));
        assertEquals(1, ((JSONObject) ok(get("/userPost", "userId", userId))).getIntValue("total"));
    }

    @Test
    void teams() throws Exception {
        Long u1 = saveUser("t1", 1L, List.of());
        Long u2 = saveUser("t2", 1L, List.of());
        ok(post("/team", Map.of("name", "一组", "leaderId", 1)));
        Long teamId = firstId("/team", "name", "一组");
        // The team's id goes in as id along with a list of users, and both users are added as
        // members.
        ok(post("/teamMember", Map.of("id", teamId, "userIds", List.of(u1, u2))));
        JSONObject team = ((JSONObject) ok(get("/team", "name", "一组"))).getJSONArray("records").getJSONObject(0);
        assertEquals("管理员", team.getString("leaderName"));
        // The order of userIds is not fixed, so they are compared as a set.
        assertEquals(Set.of(u1, u2), Set.copyOf(team.getJSONArray("userIds").toJavaList(Long.class)));
        assertTrue(ids(ok(get("/team/simpleAll"))).contains(teamId));

        // The membership row is found by team and user, and deleting it leaves one member.
        Long memberId = firstId("/teamMember", "teamId", teamId, "userId", u1);
        ok(delete("/teamMember/" + memberId));
        assertEquals(1, ((JSONObject) ok(get("/teamMember", "teamId", teamId))).getIntValue("total"));
    }

    @Test
    void userTargetsReplaceAndNarrow() throws Exception {
        Long marketId = department("市场部");
        Long leader = saveUser("lead", marketId, List.of());
        Long member = saveUser("mem", marketId, List.of());
        Long other = saveUser("other", marketId, List.of());
        ok(post("/team", Map.of("name", "二组", "leaderId", leader)));
        ok(post("/teamMember", Map.of("id", firstId("/team", "name", "二组"), "userIds", List.of(member))));
        for (Long userId : List.of(leader, member, other)) {
            ok(post("/userTarget", Map.of("userId", userId, "year", 2026, "month", 5, "amount", 1)));
        }
        // A second target for the same user and period replaces the first, so the list still holds
        // three rows and member's amount reads 7.
        ok(post("/userTarget", Map.of("userId", member, "year", 2026, "month", 5, "amount", 7)));

        JSONArray all = ok(get("/userTarget/list", "year", 2026, "month", 5));
        assertEquals(3, all.size());
        JSONObject memberTarget = all.stream().map(JSONObject.class::cast)
                .filter(t -> member.equals(t.getLong("userId"))).findFirst().orElseThrow();
        assertEquals(7, memberTarget.getIntValue("amount"));
        assertEquals("测试mem", memberTarget.getString("userName"));
        assertEquals(member, ((JSONObject) ok(get("/userTarget/" + memberTarget.getLong("id")))).getLong("userId"));

        // The leader sees their own and their member's targets but not the third user's, although
        // all three share a department; the member sees only their own.
        token = login("lead", "123456");
        assertEquals(Set.of(leader, member), userIds(ok(get("/userTarget/list", "year", 2026))));
        token = login("mem", "123456");
        assertEquals(Set.of(member), userIds(ok(get("/userTarget/list", "year", 2026))));
    }

    /**
     * Collects each row's userId into a set, so the order of the rows doesn't matter.
     */
    private static Set<Long> userIds(JSONArray rows) {
        return rows.stream().map(row -> ((JSONObject) row).getLong("userId")).collect(Collectors.toSet());
    }
}

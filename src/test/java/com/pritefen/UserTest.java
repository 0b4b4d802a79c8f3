/*
 * Covers login, token checks, user management, password changes, Excel import and export, and the
 * operation log. Most of it goes over HTTP through BaseTest's helpers, but two injected mappers
 * let currentUser insert menus and post privileges directly. The token field decides which user a
 * request runs as: tests reassign it to try failures and other users, and login returns a token,
 * or null when the credentials are wrong. Assertions rely on existing data: an admin with id 1 and
 * password 123456, department 1 named 总经办 and post 1 named 总经理.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pritefen.entity.Menu;
import com.pritefen.entity.PostPrivilege;
import com.pritefen.mapper.MenuMapper;
import com.pritefen.mapper.PostPrivilegeMapper;

import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 登录、用户与操作日志
 */
class UserTest extends BaseTest {

    @Autowired
    private MenuMapper menuMapper;

    @Autowired
    private PostPrivilegeMapper postPrivilegeMapper;

    @Test
    void loginAndToken() throws Exception {
        // A wrong password gives code 1001, while a missing password fails validation with 400.
        assertEquals(1001, post("/user/login", Map.of("account", "admin", "password", "bad")).getIntValue("code"));
        assertEquals(400, post("/user/login", Map.of("account", "admin")).getIntValue("code"));
        // An unrecognised token and a missing token are both answered with 401.
        token = "unknown";
        assertEquals(401, get("/user/baseInfo").getIntValue("code"));
        token = null;
        assertEquals(401, get("/user/simpleAll").getIntValue("code"));

        // Logs back in as admin because token was cleared above and saveUser needs an authorised
        // session.
        token = login("admin", "123456");
        Long id = saveUser("gone", 1L, List.of());
        // A token issued before the user is deleted must stop working afterwards.
        String goneToken = login("gone", "123456");
        ok(delete("/user/" + id));
        token = goneToken;
        assertEquals(401, get("/user/baseInfo").getIntValue("code"));
    }

    @Test
    void currentUser() throws Exception {
        JSONObject info = ok(get("/user/baseInfo"));
        assertEquals("管理员", info.getString("name"));
        assertEquals("总经办", info.getString("departmentName"));
        assertEquals(List.of("总经理"), info.getJSONArray("postNames").toJavaList(String.class));

        // The unauthorised menu has the lower sort value, yet it must still be absent from the
        // privileges tree.
        Menu root = menu("系统", null, 2);
        Menu child = menu("用户", root.getId(), 1);
        menu("未授权", null, 1);
        // Grants post 1 both menus; admin holds that post, so both should appear in its tree.
        for (Menu m : List.of(root, child)) {
            PostPrivilege privilege = new PostPrivilege();
            privilege.setPostId(1L);
            privilege.setMenuId(m.getId());
            postPrivilegeMapper.insert(privilege);
        }
        JSONArray tree = ok(get("/user/privilegesTree"));
        JSONObject node = tree.stream().map(JSONObject.class::cast)
                .filter(n -> n.getLong("id").equals(root.getId())).findFirst().orElseThrow();
        assertEquals("用户", node.getJSONArray("children").getJSONObject(0).getString("name"));
        assertTrue(tree.stream().noneMatch(n -> "未授权".equals(((JSONObject) n).getString("name"))));
    }

    private Menu menu(String name, Long parentId, int sort) {
        Menu menu = new Menu();
        menu.setName(name);
        menu.setParentId(parentId);
        menu.setSort(sort);
        menuMapper.insert(menu);
        // Returns the entity after insert, whose id the mapper fills in, since the grant loop
        // reads getId().
        return menu;
    }

    @Test
    void manageUsers() throws Exception {
        // Saves user u1 in department 1 with post 1, then checks both come back in the detail
        // view.
        Long id = saveUser("u1", 1L, List.of(1L));
        JSONObject detail = ok(get("/user/" + id));
        assertEquals("总经办", detail.getString("departmentName"));
        assertEquals(List.of(1L), detail.getJSONArray("postIds").toJavaList(Long.class));
        // A newly saved user can log in with 123456.
        assertTrue(login("u1", "123456") != null);

        // An empty postIds list clears the user's posts.
        ok(put("/user", Map.of("id", id, "name", "改名", "postIds", List.of())));
        detail = ok(get("/user/" + id));
        assertEquals("改名", detail.getString("name"));
        assertTrue(detail.getJSONArray("postIds").isEmpty());
        assertTrue(ok(get("/user/simpleAll")).toString().contains("改名"));

        ok(delete("/user/" + id));
        assertNull(ok(get("/user/" + id)));

        // an unknown user is not updated and gets no posts; a user needs an account
        assertEquals(false, ok(put("/user", Map.of("id", 99999, "name", "x", "postIds", List.of(1L)))));
        assertEquals(400, post("/user", Map.of("name", "无账号")).getIntValue("code"));
        // The rejected create leaves no row behind.
        assertTrue(((JSONObject) ok(get("/user", "name", "无账号"))).getJSONArray("records").isEmpty());
    }

    @Test
    void usersByPostAndDepartment() throws Exception {
        Long id = saveUser("u2", 1L, List.of(1L));
        // Each of the four lookups, by post name, department name and department id, must include
        // the new user; the url is the failure message.
        for (String url : List.of("/user/simple/总经理", "/user/list/总经理", "/user/departmentName/总经办", "/user/departmentId/1")) {
            JSONArray list = ok(get(url));
            assertTrue(list.stream().anyMatch(u -> id.equals(((JSONObject) u).getLong("id"))), url);
        }
        // An unknown post name gives an empty array.
        assertTrue(((JSONArray) ok(get("/user/simple/无此岗位"))).isEmpty());
        // userLeader answers a bare number, expected to be 1 here.
        assertEquals(1L, ((Number) ok(get("/user/userLeader"))).longValue());
    }

    @Test
    void passwords() throws Exception {
        // Both password updates reject a body without newPassword with 400.
        assertEquals(400, put("/user/updatePassword", Map.of("oldPassword", "123456")).getIntValue("code"));
        assertEquals(400, put("/user/updateSettlePassword", Map.of("oldPassword", "123456")).getIntValue("code"));
        // login's result is not stored, so later requests keep the existing admin token.
        assertTrue(login("admin", "123456") != null);
        // The settle password starts as 123456 and is kept apart from the login password.
        assertEquals(true, ok(post("/user/validSettlePassword/123456", null)));
        // A wrong old password gives code 1002.
        assertEquals(1002, put("/user/updatePassword", Map.of("oldPassword", "bad", "newPassword", "x")).getIntValue("code"));
        ok(put("/user/updatePassword", Map.of("oldPassword", "123456", "newPassword", "654321")));
        // After the change, login with the old password returns null.
        assertNull(login("admin", "123456"));
        assertTrue(login("admin", "654321") != null);
        // Resetting user 1 puts admin's login password back to 123456.
        ok(put("/user/resetPassword/1", null));
        assertTrue(login("admin", "123456") != null);

        // The settle password is unchanged by the login password changes above.
        assertEquals(true, ok(post("/user/validSettlePassword/123456", null)));
        assertEquals(1002, put("/user/updateSettlePassword", Map.of("oldPassword", "bad", "newPassword", "x")).getIntValue("code"));
        // Changes only the settle password; the next checks show 123456 no longer validates and
        // 888 does.
        ok(put("/user/updateSettlePassword", Map.of("oldPassword", "123456", "newPassword", "888")));
        assertEquals(false, ok(post("/user/validSettlePassword/123456", null)));
        assertEquals(true, ok(post("/user/validSettlePassword/888", null)));
        // The reset brings the settle password back to 123456.
        ok(put("/user/resetSettlePassword/1", null));
        assertEquals(true, ok(post("/user/validSettlePassword/123456", null)));
    }

    @Test
    void excel() throws Exception {
        // Header cell 0 of the import template reads account; row 1 is filled with an account and
        // a name and the workbook is uploaded back.
        XSSFWorkbook template = download("/user/download/importTemplate");
        XSSFSheet sheet = template.getSheetAt(0);
        assertEquals("account", sheet.getRow(0).getCell(0).getStringCellValue());
        sheet.createRow(1).createCell(0).setCellValue("imported");
        sheet.getRow(1).createCell(1).setCellValue("导入用户");
        ok(upload("/user/importExcel", template));
        // An imported user gets 123456 as password.
        assertTrue(login("imported", "123456") != null);

        XSSFSheet exported = download("/user/download/exportExcel?account=imported").getSheetAt(0);
        // Filtered by account, the export has a header row and one data row.
        assertEquals(1, exported.getLastRowNum());
        // In the export the name sits in column 2, not column 1 as in the import template.
        assertEquals("导入用户", exported.getRow(1).getCell(2).getStringCellValue());

        // A file that is not a workbook fails with 500.
        assertEquals(500, call(MockMvcRequestBuilders.multipart("/user/importExcel")
                .file(new MockMultipartFile("file", "a.txt", null, "not a workbook".getBytes())), null).getIntValue("code"));
    }

    @Test
    void operationLog() throws Exception {
        // Saving a user writes a log titled 用户新增, recorded against admin as successful with the
        // account in its params.
        saveUser("u3", 1L, List.of());
        JSONObject page = ok(get("/operationLog", "title", "用户新增"));
        JSONObject log = page.getJSONArray("records").getJSONObject(0);
        assertEquals(1L, log.getLong("userId"));
        assertTrue(log.getBoolean("success"));
        assertTrue(log.getString("params").contains("u3"));
        // Logins are logged with businessType LOGIN.
        assertEquals("LOGIN", ((JSONObject) ok(get("/operationLog", "title", "登录"))).getJSONArray("records")
                .getJSONObject(0).getString("businessType"));

        // Log entries can also be created, updated and deleted directly like any other record.
        ok(post("/operationLog", Map.of("title", "手工")));
        Long id = firstId("/operationLog", "title", "手工");
        ok(put("/operationLog", Map.of("id", id, "title", "手工2")));
        assertEquals("手工2", ((JSONObject) ok(get("/operationLog/" + id))).getString("title"));
        ok(delete("/operationLog/" + id));
        assertNull(ok(get("/operationLog/" + id)));
    }
}

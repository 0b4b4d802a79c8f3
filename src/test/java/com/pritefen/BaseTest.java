/*
 * Gives integration tests a MockMvc client that logs in before each test and sends a token header
 * with each request. The JSON helpers funnel through call, which serializes the body with fastjson
 * and parses the reply, and ok asserts code 200 and unwraps data. On top of these, records and
 * firstId read paged or list results, download and upload move workbooks through Apache POI, and
 * importRow and saveUser chain several endpoints. Tests switch users by assigning login's result
 * to token.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.transaction.annotation.Transactional;

/**
 * 测试基类：以种子账号 admin 登录，每个测试回滚
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
@ActiveProfiles("test")
public abstract class BaseTest {

    @Autowired
    protected MockMvc mvc;

    /**
     * Shared by every helper and reassigned by tests that act as another user. When it is null,
     * call sends no token header.
     */
    protected String token;

    @BeforeEach
    void loginAdmin() throws Exception {
        token = login("admin", "123456");
    }

    /**
     * Goes through call, so the current token is also sent. Returns the token from data, or null
     * when the reply has no data object.
     */
    protected String login(String account, String password) throws Exception {
        JSONObject ret = call(MockMvcRequestBuilders.post("/user/login"), Map.of("account", account, "password", password));
        return ret.getJSONObject("data") == null ? null : ret.getJSONObject("data").getString("token");
    }

    /**
     * 带 token 发送请求，返回响应体
     */
    protected JSONObject call(MockHttpServletRequestBuilder request, Object body) throws Exception {
        // Only attaches the header when a login has succeeded, so that login itself can run
        // without one.
        if (token != null) {
            request.header("token", token);
        }
        // GET and DELETE pass a null body, so they get no content type and no payload.
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body));
        }
        // Decodes explicitly as UTF-8, not with the response's declared encoding, so non-ASCII
        // names such as the admin's display name compare correctly.
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * GET，参数按名、值成对给出
     */
    protected JSONObject get(String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get(url);
        // Reads params as key, value pairs: get("/x", "itemId", 5) sends itemId=5. An odd count
        // throws on the last key, and a null value is sent as the text "null".
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i].toString(), String.valueOf(params[i + 1]));
        }
        return call(request, null);
    }

    protected JSONObject post(String url, Object body) throws Exception {
        return call(MockMvcRequestBuilders.post(url), body);
    }

    protected JSONObject put(String url, Object body) throws Exception {
        return call(MockMvcRequestBuilders.put(url), body);
    }

    protected JSONObject delete(String url) throws Exception {
        return call(MockMvcRequestBuilders.delete(url), null);
    }

    /**
     * GET 一页的记录
     */
    protected JSONArray records(String url, Object... params) throws Exception {
        // Expects data to be a page object with a records array. A plain list reply would fail the
        // cast.
        return ((JSONObject) ok(get(url, params))).getJSONArray("records");
    }

    /**
     * GET 一页或一个列表，返回第一行的 id（分页默认新的在前）
     */
    protected Long firstId(String url, Object... params) throws Exception {
        Object data = ok(get(url, params));
        // Accepts either a bare list or a page, so it works with list endpoints such as
        // /customer/simpleAll as well as paged ones.
        JSONArray rows = data instanceof JSONArray ? (JSONArray) data : ((JSONObject) data).getJSONArray("records");
        // Throws when no rows come back, so a lookup that finds nothing fails the test at this
        // point.
        return rows.getJSONObject(0).getLong("id");
    }

    /**
     * 各行的 id
     */
    protected static Set<Long> ids(JSONArray rows) {
        // Collecting to a set drops order and duplicates, so callers compare id membership only.
        return rows.stream().map(row -> ((JSONObject) row).getLong("id")).collect(Collectors.toSet());
    }

    /**
     * 下载 Excel
     */
    protected XSSFWorkbook download(String url) throws Exception {
        // Bypasses call because the body is binary workbook bytes, not JSON. The token header is
        // set directly here.
        byte[] bytes = mvc.perform(MockMvcRequestBuilders.get(url).header("token", token)).andReturn().getResponse()
                .getContentAsByteArray();
        // POI throws if the response is not a valid xlsx, for example when an error is returned as
        // JSON.
        return new XSSFWorkbook(new ByteArrayInputStream(bytes));
    }

    /**
     * 以 file 上传 Excel
     */
    protected JSONObject upload(String url, XSSFWorkbook wb) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        // Sends the workbook as a multipart part named "file", with a fixed file name and no
        // content type.
        return call(MockMvcRequestBuilders.multipart(url).file(new MockMultipartFile("file", "a.xlsx", null, out.toByteArray())), null);
    }

    /**
     * 下载导入模板，按表头填一行给定的值，再导入
     */
    protected void importRow(String base, Map<String, Object> values) throws Exception {
        // Matches values by header text, so callers give column titles, not positions.
        XSSFWorkbook wb = download(base + "/download/importTemplate");
        XSSFRow header = wb.getSheetAt(0).getRow(0);
        // Writes row 1, directly under the header. Any template rows already there are replaced.
        XSSFRow row = wb.getSheetAt(0).createRow(1);
        // getLastCellNum is one past the last index, so the loop visits every header cell.
        // Example: headers name and userId with values {name: X} give the row X and an empty cell.
        for (int i = 0; i < header.getLastCellNum(); i++) {
            Object value = values.get(header.getCell(i).getStringCellValue());
            // Writes every value as a string cell, and a header with no matching key gets an empty
            // string.
            row.createCell(i).setCellValue(value == null ? "" : value.toString());
        }
        ok(upload(base + "/importExcel", wb));
    }

    /**
     * 新增用户（默认密码 123456），返回其 id
     */
    protected Long saveUser(String account, Long departmentId, List<Long> postIds) throws Exception {
        // Map.of rejects nulls, so departmentId and postIds must be non-null. An empty list means
        // no posts.
        ok(post("/user", Map.of("account", account, "name", "测试" + account, "departmentId", departmentId, "postIds", postIds)));
        // Looks the new user up by account, because the create call's data is not used.
        return firstId("/user", "account", account);
    }

    /**
     * 断言成功并返回 data
     */
    @SuppressWarnings("unchecked")
    protected static <T> T ok(JSONObject ret) {
        // Passes the whole reply as the failure message. The unchecked cast means a wrong expected
        // type fails later, at the caller's use site.
        assertEquals(200, ret.getIntValue("code"), ret.toJSONString());
        return (T) ret.get("data");
    }
}

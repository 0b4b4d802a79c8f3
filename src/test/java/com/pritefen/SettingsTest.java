/*
 * Covers the configuration and utility endpoints: global config entries and enum lookup,
 * dictionary data with Excel import and export, the district table, dated notes, visit records,
 * file upload and the rich-text editor backend. Most tests follow one cycle through BaseTest's
 * helpers: create, update, read back, delete, then expect null. They share the mvc and token
 * fields those helpers use. Where a test sets token to null, that happens near its end so the
 * following request is made without a token.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 全局配置、字典、行政区域、便签、访问记录、上传与富文本编辑器
 */
class SettingsTest extends BaseTest {

    /**
     * Returns the response body as UTF-8 text without unwrapping it, for editor replies that are
     * read directly, including the callback-wrapped form.
     */
    private String raw(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void globalConfigAndEnums() throws Exception {
        ok(post("/globalConfig", Map.of("field", "siteName", "value", "A", "remark", "站点")));
        // firstId finds the new entry by its field name, since the create call's result is not
        // used.
        Long id = firstId("/globalConfig", "field", "siteName");
        ok(put("/globalConfig", Map.of("id", id, "value", "B")));
        assertEquals("B", ((JSONObject) ok(get("/globalConfig/" + id))).getString("value"));
        assertTrue(((JSONArray) ok(get("/globalConfig/simpleAll"))).stream().anyMatch(m -> id.equals(((JSONObject) m).getLong("id"))));
        ok(delete("/globalConfig/" + id));
        assertNull(ok(get("/globalConfig/" + id)));

        // getAllEnum maps each enum's name to an array of its constant names.
        JSONObject enums = ok(get("/globalConfig/getAllEnum"));
        assertTrue(enums.getJSONArray("OperationTypeEnum").contains("LOGIN"));
        // A known key gives its constants in exactly this order.
        assertEquals(List.of("CUSTOMER", "BUSINESS_OPPORTUNITY", "ITEM"), ok(get("/globalConfig/getEnumByKey", "key", "BusinessResourceEnum")));
        // An unknown key yields an empty array rather than an error code.
        assertTrue(((JSONArray) ok(get("/globalConfig/getEnumByKey", "key", "NoSuchEnum"))).isEmpty());
    }

    @Test
    void dictData() throws Exception {
        // The two rows are inserted in reverse sort order, so the next assertion proves the simple
        // list is ordered by sort, not by insertion.
        ok(post("/dictData", Map.of("type", "t_test", "name", "二", "value", "2", "sort", 2)));
        ok(post("/dictData", Map.of("type", "t_test", "name", "一", "value", "1", "sort", 1)));
        JSONArray simple = ok(get("/dictData/simple/t_test"));
        assertEquals(List.of("一", "二"), simple.stream().map(d -> ((JSONObject) d).getString("name")).toList());
        // The first element is 一, the row with sort 1.
        Long id = simple.getJSONObject(0).getLong("id");
        ok(put("/dictData", Map.of("id", id, "name", "壹")));
        assertEquals("壹", ((JSONObject) ok(get("/dictData/" + id))).getString("name"));
        ok(delete("/dictData/" + id));
        // After the delete only 二 remains of the two rows.
        assertEquals(1, ((JSONArray) ok(get("/dictData/simple/t_test"))).size());

        importRow("/dictData", Map.of("type", "t_test", "name", "三", "sort", 3));
        XSSFSheet exported = download("/dictData/download/exportExcel?type=t_test").getSheetAt(0);
        // getLastRowNum is zero-based, so 2 means a header row plus two data rows: 二 and the
        // imported 三.
        assertEquals(2, exported.getLastRowNum());
        // Row 1 is the first data row and holds 三, with the name read from cell 1.
        assertEquals("三", exported.getRow(1).getCell(1).getStringCellValue());
    }

    @Test
    void districts() throws Exception {
        // The test creates no districts, so these names and counts come from data already present
        // in the table.
        assertEquals("江苏省", ((JSONObject) ok(get("/districts/320000"))).getString("name"));
        JSONObject page = ok(get("/districts", "parentId", 320000, "size", 100));
        // The test expects 13 children under this parent.
        assertEquals(13, page.getIntValue("total"));
        assertTrue(ok(get("/districts/simpleAll")).toString().contains("苏州市"));
        JSONArray tree = ok(get("/districts/tree"));
        // The test expects 34 top-level nodes, with 南京市 as the first child of 江苏省.
        assertEquals(34, tree.size());
        JSONObject jiangsu = tree.stream().map(JSONObject.class::cast)
                .filter(n -> "江苏省".equals(n.getString("name"))).findFirst().orElseThrow();
        assertEquals("南京市", jiangsu.getJSONArray("children").getJSONObject(0).getString("name"));
    }

    @Test
    void notes() throws Exception {
        // Two notes share 2030-01-02 and one is on 2030-01-01, so the dated list below must return
        // exactly two.
        ok(post("/note", Map.of("noteDate", "2030-01-02", "content", "b")));
        ok(post("/note", Map.of("noteDate", "2030-01-01", "content", "a")));
        ok(post("/note", Map.of("noteDate", "2030-01-02", "content", "c")));
        JSONArray list = ok(get("/note/list", "userId", 1, "noteDate", "2030-01-02"));
        assertEquals(2, list.size());
        // The queries filter on userId 1, so the notes must be recorded under that user.
        Long id = firstId("/note", "content", "a", "userId", 1);
        ok(put("/note", Map.of("id", id, "content", "a2")));
        assertEquals("a2", ((JSONObject) ok(get("/note/" + id))).getString("content"));
        JSONArray counts = ok(get("/note/count/1"));
        // JSONArray.contains compares whole objects, so each count entry must have exactly the
        // date and count keys; the array is printed on failure.
        assertTrue(counts.contains(JSON.parseObject("{\"date\":\"2030-01-02\",\"count\":2}")), counts.toJSONString());
        ok(delete("/note/" + id));
    }

    @Test
    void visits() throws Exception {
        // Sent straight through mvc, so its result is not checked; the header lists two addresses
        // and the first one is the one expected to be recorded.
        mvc.perform(MockMvcRequestBuilders.post("/gisVisited").header("token", token).header("X-Forwarded-For", "10.0.0.9, 10.0.0.1")
                .header("User-Agent", "UA-test").header("Referer", "http://r/p"));
        // Filtering on the user agent picks out the visit just recorded.
        JSONObject visit = ((JSONObject) ok(get("/gisVisited", "userAgent", "UA-test"))).getJSONArray("records").getJSONObject(0);
        assertEquals("10.0.0.9", visit.getString("ip"));
        // The Referer header is what ends up in the uri field.
        assertEquals("http://r/p", visit.getString("uri"));
        Long id = visit.getLong("id");
        ok(put("/gisVisited", Map.of("id", id, "ip", "1.1.1.1")));
        assertEquals("1.1.1.1", ((JSONObject) ok(get("/gisVisited/" + id))).getString("ip"));
        ok(delete("/gisVisited/" + id));
        assertNull(ok(get("/gisVisited/" + id)));

        // The total is read while still logged in; the count endpoint must then return the same
        // number with no token.
        long total = ((JSONObject) ok(get("/gisVisited"))).getLongValue("total");
        token = null;
        assertEquals(total, ((Number) ok(get("/gisVisited/count"))).longValue());
    }

    @Test
    void uploadAndServe() throws Exception {
        byte[] bytes = "hello".getBytes(StandardCharsets.UTF_8);
        JSONObject data = ok(call(MockMvcRequestBuilders.multipart("/upload").file(new MockMultipartFile("file", "a.txt", null, bytes)), null));
        // The returned url is the fileName prefixed with the localhost /dfs/ base.
        assertEquals("http://localhost:8080/dfs/" + data.getString("fileName"), data.getString("url"));
        // Fetching that file name under /dfs/ returns the uploaded bytes unchanged.
        assertArrayEquals(bytes, mvc.perform(MockMvcRequestBuilders.get("/dfs/" + data.getString("fileName")))
                .andReturn().getResponse().getContentAsByteArray());
        // A multipart request with no file part ends in code 500.
        assertEquals(500, call(MockMvcRequestBuilders.multipart("/upload"), null).getIntValue("code"));
        token = null;
        // Without a token the upload is refused with 401, even though a file part is present.
        assertEquals(401, call(MockMvcRequestBuilders.multipart("/upload").file(new MockMultipartFile("file", bytes)), null)
                .getIntValue("code"));
    }

    @Test
    void editor() throws Exception {
        JSONObject config = JSON.parseObject(raw(MockMvcRequestBuilders.get("/ueditor/exec").param("action", "config")));
        // The config action reports the /dfs/ base as the image URL prefix.
        assertEquals("http://localhost:8080/dfs/", config.getString("imageUrlPrefix"));
        // With a callback parameter the reply is wrapped as cb(...).
        assertTrue(raw(MockMvcRequestBuilders.get("/ueditor/exec").param("action", "config").param("callback", "cb"))
                .startsWith("cb("));

        byte[] bytes = {1, 2, 3};
        // The editor expects the file part under upfile and the uploadimage action.
        JSONObject ret = JSON.parseObject(raw(MockMvcRequestBuilders.multipart("/ueditor/exec")
                .file(new MockMultipartFile("upfile", "p.png", null, bytes)).param("action", "uploadimage")));
        assertEquals("SUCCESS", ret.getString("state"));
        assertEquals("p.png", ret.getString("original"));
        assertTrue(ret.getString("url").endsWith(ret.getString("title")));
        // Unlike /upload, the editor's url is relative: appended to /dfs/ it fetches the same
        // bytes back.
        assertArrayEquals(bytes, mvc.perform(MockMvcRequestBuilders.get("/dfs/" + ret.getString("url")))
                .andReturn().getResponse().getContentAsByteArray());
    }
}

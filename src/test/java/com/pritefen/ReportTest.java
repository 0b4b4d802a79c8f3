/*
 * Exercises the report endpoints end to end through the request helpers inherited from BaseTest.
 * Headlines form a parent and child tree, section templates hang off a headline, and nouns give
 * default placeholder values for a report type. A report built on a root headline shows the
 * template text as a section under the child headline. report() creates the headlines, template
 * and noun before the report itself. The generate and sections tests then check that ${...}
 * placeholders are filled from nouns or from supplied data, and that a placeholder with no value
 * is left as written.
 */
package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 报告：标题、段落模板、名词、报告与段落、计算与生成文档
 */
class ReportTest extends BaseTest {

    /**
     * Recovers the new id by taking the last element of the list endpoint, so it relies on that
     * list putting the newest row last.
     */
    private Long add(String url, Map<String, Object> body, String listUrl) throws Exception {
        ok(post(url, body));
        JSONArray list = ok(get(listUrl));
        return list.getJSONObject(list.size() - 1).getLong("id");
    }

    private Long headline(String name, Long parentId) throws Exception {
        // A HashMap is used because Map.of rejects null values, and a root headline passes a null
        // parentId.
        Map<String, Object> body = new HashMap<>(Map.of("name", name, "sort", 1));
        body.put("parentId", parentId);
        ok(post("/reportHeadline", body));
        return firstId("/reportHeadline", "name", name);
    }

    /** 报告：根标题 R 下有子标题 C，C 有一个模板；名词 甲方 默认 A 公司 */
    private Long report() throws Exception {
        Long root = headline("R测试", null);
        Long child = headline("C测试", root);
        // The template has two placeholders but only 甲方 gets a noun below, so ${金额} stays
        // unresolved in the later assertions.
        add("/reportSectionTemplate", Map.of("headlineId", child, "name", "T测试", "section", "${甲方}欠${金额}元"),
                "/reportSectionTemplate/simpleAll");
        // The noun's reportType matches the report created next; the reports test reads A公司 back
        // from that report's nounList.
        add("/reportNoun", Map.of("name", "甲方", "reportType", "测试类型", "value", "A公司"), "/reportNoun/simpleAll");
        ok(post("/reportMain", Map.of("name", "报告测试", "reportType", "测试类型", "headlineId", root)));
        return firstId("/reportMain", "name", "报告测试");
    }

    private JSONObject sectionNode(Long reportId) throws Exception {
        JSONArray tree = ok(get("/reportMain/tree/" + reportId));
        // Walks three levels of the report tree: the root headline, then the child headline, then
        // the section built from template T测试.
        return tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(0);
    }

    @Test
    void headlines() throws Exception {
        Long root = headline("R测试", null);
        Long child = headline("C测试", root);
        headline("G测试", child);
        // Asking for the tree of the middle node gives a one-element array rooted at that node,
        // with G测试 beneath it.
        JSONArray tree = ok(get("/reportHeadline/tree/" + child));
        assertEquals(1, tree.size());
        assertEquals("G测试", tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("name"));
        JSONArray roots = ok(get("/reportHeadline/root"));
        // The root list must hold only parentless headlines, so the child's name must not appear
        // in it.
        assertTrue(roots.toString().contains("R测试") && !roots.toString().contains("C测试"));
        // The full tree uses value and label keys instead of id and name, so the root is matched
        // by its id in value.
        JSONObject node = ((JSONArray) ok(get("/reportHeadline/tree"))).stream().map(JSONObject.class::cast)
                .filter(n -> root.equals(n.getLong("value"))).findFirst().orElseThrow();
        assertEquals("C测试", node.getJSONArray("children").getJSONObject(0).getString("label"));
        // Only id and name are sent, and the headline is then read back under its new name.
        ok(put("/reportHeadline", Map.of("id", child, "name", "改名")));
        assertEquals("改名", ((JSONObject) ok(get("/reportHeadline/" + child))).getString("name"));
        ok(delete("/reportHeadline/" + child));
        assertNull(ok(get("/reportHeadline/" + child)));
    }

    @Test
    void sectionTemplates() throws Exception {
        Long headlineId = headline("H测试", null);
        Long id = add("/reportSectionTemplate", Map.of("headlineId", headlineId, "name", "T测试", "section", "正文"),
                "/reportSectionTemplate/simpleAll");
        JSONObject page = ok(get("/reportSectionTemplate", "headlineId", headlineId));
        assertEquals("H测试", page.getJSONArray("records").getJSONObject(0).getString("headlineName"));
        // Both lookups are keyed by headline: the paged query adds the headline's name to each
        // record, and the path form returns the template just made.
        assertEquals(id, ((JSONArray) ok(get("/reportSectionTemplate/headline/" + headlineId))).getJSONObject(0).getLong("id"));
    }

    @Test
    void nouns() throws Exception {
        Long id = add("/reportNoun", Map.of("name", "甲方", "reportType", "测试类型", "value", "A公司"), "/reportNoun/simpleAll");
        JSONArray list = ok(get("/reportNoun/list/测试类型"));
        assertEquals(1, list.size());
        assertEquals(id, list.getJSONObject(0).getLong("id"));
        assertEquals("A公司", list.getJSONObject(0).getString("value"));
    }

    @Test
    void reports() throws Exception {
        Long id = report();
        JSONObject section = sectionNode(id);
        // The stored section keeps the template text verbatim; placeholders are only filled when
        // calculating or generating.
        assertEquals("${甲方}欠${金额}元", section.getString("content"));
        assertEquals("A公司", ((JSONObject) ok(get("/reportMain/" + id))).getJSONArray("nounList").getJSONObject(0).getString("value"));
        // The update sends a noun list for this report, and the value then read back is B公司 in
        // place of the default.
        ok(put("/reportMain", Map.of("id", id, "nounList", List.of(Map.of("name", "甲方", "value", "B公司")))));
        assertEquals("B公司", ((JSONObject) ok(get("/reportMain/" + id))).getJSONArray("nounList").getJSONObject(0).getString("value"));
        ok(delete("/reportMain/" + id));
        assertNull(ok(get("/reportMain/" + id)));
    }

    @Test
    void generate() throws Exception {
        Long id = report();
        ok(get("/reportMain/generate/" + id));
        // Generating stores a filePath on the report, and the file is then fetched through /dfs/
        // like any other upload.
        String filePath = ((JSONObject) ok(get("/reportMain/" + id))).getString("filePath");
        byte[] bytes = mvc.perform(MockMvcRequestBuilders.get("/dfs/" + filePath)).andReturn().getResponse().getContentAsByteArray();
        // Parses the returned bytes as a Word document with POI and extracts its plain text.
        String text = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(bytes))).getText();
        // Headline names appear as text, 甲方 is resolved to A公司 and ${金额} stays literal; the text
        // is passed as the failure message.
        assertTrue(text.contains("R测试") && text.contains("C测试") && text.contains("A公司欠${金额}元"), text);
    }

    @Test
    void sections() throws Exception {
        Long sectionId = sectionNode(report()).getLong("sectionId");
        // The structure lists placeholder names in order of appearance.
        assertEquals(List.of("甲方", "金额"), ((JSONObject) ok(get("/reportSection/structure/" + sectionId)))
                .getJSONArray("names").toJavaList(String.class));
        // With no data, only nouns fill placeholders, so ${金额} remains.
        assertEquals("A公司欠${金额}元", ok(post("/reportSection/calculate", Map.of("sectionId", sectionId))));
        // Supplied data overrides the noun and fills 金额, and the number 5 is rendered as 5.
        assertEquals("C公司欠5元", ok(post("/reportSection/calculate", Map.of("sectionId", sectionId,
                "data", Map.of("甲方", "C公司", "金额", 5)))));
        // A request without sectionId is rejected with code 400.
        assertEquals(400, post("/reportSection/calculate", Map.of("data", Map.of())).getIntValue("code"));
        // The update returns the calculated text, while the read below shows the stored content
        // still holds its placeholders.
        assertEquals("A公司于${日期}", ok(put("/reportSection", Map.of("sectionId", sectionId, "content", "${甲方}于${日期}"))));
        assertEquals("${甲方}于${日期}", ((JSONObject) ok(get("/reportSection/" + sectionId))).getString("content"));
        ok(delete("/reportSection/" + sectionId));
        assertNull(ok(get("/reportSection/" + sectionId)));
    }
}

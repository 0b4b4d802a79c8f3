/*
 * Builds reports from headline trees and writes them to Word files. Adding a report copies the
 * section templates of its headline subtree into the report's own sections. tree merges those
 * sections under their headlines. generateReport walks that tree depth-first: headlines become
 * bold outline headings, and section text is placeholder-filled from the report's noun values. The
 * file's relative path is then saved on the report.
 */
package com.pritefen.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.common.BaseEntity;
import com.pritefen.configuration.DfsConfig;
import com.pritefen.entity.ReportMain;
import com.pritefen.entity.ReportSection;
import com.pritefen.entity.ReportSectionTemplate;
import com.pritefen.mapper.ReportMainMapper;
import com.pritefen.mapper.ReportSectionMapper;
import com.pritefen.mapper.ReportSectionTemplateMapper;
import com.pritefen.service.IReportHeadlineService;
import com.pritefen.service.IReportMainService;
import com.pritefen.service.IReportNounService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.PlaceholderUtil;
import com.pritefen.utils.TreeUtil;
import com.pritefen.vo.ReportMainVO;
import com.pritefen.vo.ReportSectionTreeVO;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 报告服务实现
 */
@Service
public class ReportMainServiceImpl extends ServiceImpl<ReportMainMapper, ReportMain> implements IReportMainService {

    /**
     * Relative folder stored in filePath; it is resolved under the configured file-store root.
     */
    private static final String REPORT_DIR = "report/";

    @Autowired
    private IReportHeadlineService headlineService;

    @Autowired
    private IReportNounService nounService;

    @Autowired
    private ReportSectionTemplateMapper templateMapper;

    @Autowired
    private ReportSectionMapper sectionMapper;

    @Autowired
    private DfsConfig dfsConfig;

    @Override
    public Page<ReportMain> selectPage(Page<ReportMain> page, ReportMain filter) {
        // The page type stays ReportMain, but each record is swapped for a VO that carries its
        // noun list.
        Page<ReportMain> ret = IReportMainService.super.selectPage(page, filter);
        ret.setRecords(ret.getRecords().stream().<ReportMain>map(this::toVO).collect(Collectors.toList()));
        return ret;
    }

    @Override
    public ReportMainVO detail(Long id) {
        // A missing id gives whatever toVO returns for a null entity.
        return toVO(getById(id));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean add(ReportMain reportMain) {
        // Saved first so that every section can point to the report's id.
        save(reportMain);
        List<Long> headlineIds = headlineNodes(reportMain.getHeadlineId()).stream()
                .map(ReportSectionTreeVO::getId).collect(Collectors.toList());
        // A headline id matching no headline yields no nodes, and the report is kept without
        // sections.
        if (headlineIds.isEmpty()) {
            return true;
        }
        // Each template of the headline or any descendant is copied into a new section, in
        // template id order.
        for (ReportSectionTemplate template : templateMapper.selectList(Wrappers.<ReportSectionTemplate>lambdaQuery()
                .in(ReportSectionTemplate::getHeadlineId, headlineIds).orderByAsc(BaseEntity::getId))) {
            ReportSection section = new ReportSection();
            section.setReportId(reportMain.getId());
            section.setHeadlineId(template.getHeadlineId());
            section.setTemplateId(template.getId());
            section.setContent(template.getSection());
            sectionMapper.insert(section);
        }
        return true;
    }

    @Override
    public Boolean updateNouns(ReportMainVO reportMain) {
        // The ordered JSONObject keeps nouns in list order; a repeated name keeps its last value
        // at its first position.
        JSONObject nouns = new JSONObject(true);
        reportMain.getNounList().forEach(noun -> nouns.put(noun.getName(), noun.getValue()));
        ReportMain report = new ReportMain();
        report.setId(reportMain.getId());
        report.setNouns(nouns.toJSONString());
        return updateById(report);
    }

    @Override
    public Boolean generateReport(Long id) throws IOException {
        ReportMain report = getById(id);
        Map<String, String> values = nounService.nounValues(report);
        // The report id names the file, so generating again overwrites it.
        String filePath = REPORT_DIR + id + ".docx";
        Path file = Paths.get(dfsConfig.getPath(), filePath);
        // Creates the report folder when it does not yet exist.
        Files.createDirectories(file.getParent());
        // Both resources close even when writing fails, and the path is saved only after the
        // document is written.
        try (XWPFDocument document = new XWPFDocument(); OutputStream out = Files.newOutputStream(file)) {
            tree(report).forEach(root -> write(document, root, 1, values));
            document.write(out);
        }
        // Stub, so the path is the only field written.
        ReportMain update = new ReportMain();
        update.setId(id);
        update.setFilePath(filePath);
        return updateById(update);
    }

    @Override
    public List<ReportSectionTreeVO> getReportHeadlineTree(Long id) {
        // Same section-merged tree that generateReport writes.
        return tree(getById(id));
    }

    private ReportMainVO toVO(ReportMain report) {
        // The noun list is added only when the copy is not null.
        ReportMainVO ret = ConvertUtil.copy(report, ReportMainVO.class);
        if (ret != null) {
            ret.setNounList(nounService.reportNouns(report));
        }
        return ret;
    }

    // the report's headlines as one tree; each headline's sections come before its sub-headlines
    private List<ReportSectionTreeVO> tree(ReportMain report) {
        List<ReportSectionTreeVO> nodes = headlineNodes(report.getHeadlineId());
        List<ReportSection> sections = sectionMapper.selectList(Wrappers.<ReportSection>lambdaQuery()
                .eq(ReportSection::getReportId, report.getId()).orderByAsc(BaseEntity::getId));
        for (ReportSectionTreeVO node : nodes) {
            // Inserting at index 0 puts a headline's sections, in id order, ahead of its
            // sub-headlines.
            node.getChildren().addAll(0, sections.stream().filter(section -> node.getId().equals(section.getHeadlineId()))
                    .map(section -> {
                        ReportSectionTreeVO leaf = new ReportSectionTreeVO();
                        leaf.setParentId(node.getId());
                        leaf.setSectionId(section.getId());
                        leaf.setContent(section.getContent());
                        return leaf;
                    }).collect(Collectors.toList()));
        }
        // The root is the first node and carries the rest through its children; an empty list
        // means the root headline was not found.
        return nodes.isEmpty() ? nodes : List.of(nodes.get(0));
    }

    // the headline rootId and every headline below it, linked as a tree, root first
    private List<ReportSectionTreeVO> headlineNodes(Long rootId) {
        // Links every headline, then collects the subtree under rootId in depth-first preorder.
        List<ReportSectionTreeVO> all = ConvertUtil.copyList(headlineService.listSorted(), ReportSectionTreeVO.class);
        TreeUtil.build(all, ReportSectionTreeVO::getId, ReportSectionTreeVO::getParentId, ReportSectionTreeVO::getChildren);
        List<ReportSectionTreeVO> ret = new ArrayList<>();
        all.stream().filter(node -> node.getId().equals(rootId)).forEach(node -> collect(node, ret));
        return ret;
    }

    /**
     * Adds the node, then its children recursively, giving preorder.
     */
    private static void collect(ReportSectionTreeVO node, List<ReportSectionTreeVO> ret) {
        ret.add(node);
        node.getChildren().forEach(child -> collect(child, ret));
    }

    /**
     * A node without a section id is a headline and becomes a bold heading. Its outline level is
     * level - 1, so the root is outline 0. Font size is 18 - 2·level with a floor of 12: level 1
     * gives 16, level 2 gives 14, and level 3 or deeper gives 12.
     */
    private static void write(XWPFDocument document, ReportSectionTreeVO node, int level, Map<String, String> values) {
        if (node.getSectionId() == null) {
            XWPFParagraph heading = document.createParagraph();
            // outline level makes the paragraph a heading of that level in Word's navigation
            heading.getCTP().addNewPPr().addNewOutlineLvl().setVal(BigInteger.valueOf(level - 1));
            XWPFRun run = heading.createRun();
            run.setBold(true);
            run.setFontSize(Math.max(18 - 2 * level, 12));
            run.setText(node.getName());
        } else {
            // A null fill result becomes an empty string, and each newline starts a new paragraph.
            for (String line : Objects.toString(PlaceholderUtil.fill(node.getContent(), values), "").split("\n")) {
                document.createParagraph().createRun().setText(line);
            }
        }
        node.getChildren().forEach(child -> write(document, child, level + 1, values));
    }
}

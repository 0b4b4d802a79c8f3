/*
 * Serves report headlines under the reportHeadline path with paged listing, CRUD and three
 * read-only tree views. Each handler forwards its input to IReportHeadlineService and wraps the
 * result in RestResponse.data without altering it. The tree endpoints differ in shape. One returns
 * HeadlineTreeBO nodes for a single id, one returns plain ReportHeadline roots, and one returns
 * CascaderDTO nodes with no id given.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.bo.HeadlineTreeBO;
import com.pritefen.common.CascaderDTO;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.ReportHeadline;
import com.pritefen.service.IReportHeadlineService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("reportHeadline")
public class ReportHeadlineController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ReportHeadlineController.class);
    @Autowired
    private IReportHeadlineService reportHeadlineService;

    /**
     * Query parameters bind to both the ReportHeadline filter and the Page because neither
     * argument is annotated.
     */
    @GetMapping("")
    public RestResponse<Page<ReportHeadline>> page(ReportHeadline reportHeadline, Page page) {
        Page<ReportHeadline> pages = reportHeadlineService.selectPage(page, reportHeadline);
        return RestResponse.data(pages);
    }

    @GetMapping("/{id}")
    public RestResponse<ReportHeadline> detail(@PathVariable Long id) {
        ReportHeadline xReportHeadline = reportHeadlineService.detail(id);
        return RestResponse.data(xReportHeadline);
    }
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody ReportHeadline reportHeadline) {
        Boolean ret = reportHeadlineService.add(reportHeadline);
        return RestResponse.data(ret);
    }

    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody ReportHeadline reportHeadline) {
        Boolean ret = reportHeadlineService.update(reportHeadline);
        return RestResponse.data(ret);
    }

    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = reportHeadlineService.delete(id);
        return RestResponse.data(ret);
    }
    /**
     * The /tree/{id} and /tree mappings are separate, and a request without the id segment lands
     * on getAllHeadlineTree. Because a path variable is required by default, id is always present
     * when this handler runs.
     */
    @GetMapping("/tree/{id}")
    public RestResponse<List<HeadlineTreeBO>> getHeadlineTree(@PathVariable("id") Long id) {
        List<HeadlineTreeBO> tree = reportHeadlineService.getHeadlineTree(id);
        return RestResponse.data(tree);
    }

    /**
     * Spring prefers the literal /root segment over the /{id} pattern, so GET /root reaches this
     * handler and never the detail handler.
     */
    @GetMapping("/root")
    public RestResponse<List<ReportHeadline>> getHeadlineRoot() {
        List<ReportHeadline> roots = reportHeadlineService.getHeadlineRoot();
        return RestResponse.data(roots);
    }
    /**
     * Takes no parameters and returns the service's CascaderDTO list as it comes.
     */
    @GetMapping("/tree")
    public RestResponse<List<CascaderDTO>> getAllHeadlineTree() {
        List<CascaderDTO> trees = reportHeadlineService.getAllHeadlineTree();
        return RestResponse.data(trees);

    }
}

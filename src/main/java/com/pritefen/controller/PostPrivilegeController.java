/*
 * Exposes the records that link posts to menu privileges under the postPrivilege path: paged
 * search, detail, create, update and delete, Excel template download, import and export, and a
 * privilege tree for one post. JSON handlers pass their bound input to IPostPrivilegeService and
 * wrap the result with RestResponse.data. The download handlers get a workbook from the service
 * and write it through the inherited writeXss2Response with the request and response taken from
 * HttpKit. On any exception they log it and pass ErrorCode.DEFAULTERROR to throwBusinessException;
 * the three writing handlers carry @OperLog titles.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.OperLog;
import com.pritefen.bo.PrivilegeTreeBO;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.PostPrivilege;
import com.pritefen.exception.ErrorCode;
import com.pritefen.service.IPostPrivilegeService;
import com.pritefen.utils.HttpKit;

import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 岗位与菜单权限  前端控制器
 * </p>
 */
@RestController
@RequestMapping("postPrivilege")
public class PostPrivilegeController extends BaseController {

	/**
	 * Used in this class by the two download handlers to log a failure before the business error
	 * is raised.
	 */
	private static final Logger log = LoggerFactory.getLogger(PostPrivilegeController.class);

    @Autowired
    private IPostPrivilegeService postPrivilegeService;

    /**
     * 分页查询岗位与菜单权限表列表
     */
    @GetMapping(value = "")
    public RestResponse<Page<PostPrivilege>> page(PostPrivilege postPrivilege, Page page) {
        // PostPrivilege and Page are filled from query parameters, PostPrivilege acting as the
        // search filter.
        Page<PostPrivilege> pages = postPrivilegeService.selectPage(page, postPrivilege);
        return RestResponse.data(pages);
    }

    /**
     * 查询岗位与菜单权限详情
     */
    @GetMapping(value = "/{id}")
    public RestResponse<PostPrivilege> detail(@PathVariable Long id) {
        // The id comes from the URL path and the service result is wrapped as returned.
        PostPrivilege xPostPrivilege = postPrivilegeService.detail(id);
        return RestResponse.data(xPostPrivilege);
    }

    /**
     * 新增岗位与菜单权限
     */
    @OperLog(title = "新增岗位菜单权限")
    @PostMapping(value = "")
    public RestResponse<Boolean> save(@RequestBody PostPrivilege postPrivilege) {
        // The @OperLog title above tags this handler; the JSON body goes to add unchanged and the
        // Boolean comes back as data.
        Boolean ret = postPrivilegeService.add(postPrivilege);
        return RestResponse.data(ret);
    }

    /**
     * 更新岗位与菜单权限
     */
    @OperLog(title = "更新岗位菜单权限")
    @PutMapping(value = "")
    public RestResponse<Boolean> update(@RequestBody PostPrivilege postPrivilege) {
        Boolean ret = postPrivilegeService.update(postPrivilege);
        return RestResponse.data(ret);
    }

	/**
     * 删除岗位与菜单权限
     */
    @OperLog(title = "删除岗位菜单权限")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = postPrivilegeService.delete(id);
        return RestResponse.data(ret);
    }

	/**
	 * 下载岗位菜单权限导入模板
	 */
	@GetMapping("/download/importTemplate")
	public void importTemplate() {
		try {
			XSSFWorkbook wb = postPrivilegeService.generateImportTemplate();
			// The millisecond count appended to the name keeps separate downloads from sharing a
			// file name.
			String fileName = "岗位菜单权限导入模板" + System.currentTimeMillis() + ".xlsx";
			writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
		} catch (Exception e) {
			log.error("生成岗位菜单权限导入模板异常", e);
			// Any failure in building or writing the template is logged with its stack trace, then
			// passed on as DEFAULTERROR instead of in its original form.
			ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
		}
	}

	/**
	 * 数据导入
	 */
	@PostMapping("/importExcel")
	public RestResponse<Boolean> importExcel(@RequestPart("file") MultipartFile file) {
		// Exceptions from importExcel are not caught here, so true is returned only when the
		// service call completes without throwing.
		postPrivilegeService.importExcel(file);
		return RestResponse.data(true);
	}

	/**
	 * 导出岗位菜单权限excel
	 * @param postPrivilege 查询条件
	 */
	@GetMapping("/download/exportExcel")
	public void export(PostPrivilege postPrivilege) {
		try {
			// The PostPrivilege bound from query parameters selects which rows are exported, the
			// same way it filters page.
			XSSFWorkbook wb = postPrivilegeService.exportExcel(postPrivilege);
			String fileName = "岗位菜单权限" + System.currentTimeMillis() + ".xlsx";
			writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
		} catch (Exception e) {
			log.error("导出岗位菜单权限", e);
			ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
		}
	}

	/**
	 * 指定岗位的权限树
	 */
	@GetMapping("/tree")
	public RestResponse<List<PrivilegeTreeBO>> postPrivilegeTree(Long postId) {
        // postId has no annotation, so Spring binds it from the postId query parameter; if that
        // parameter is absent, null is passed to the service as is.
        List<PrivilegeTreeBO> list = postPrivilegeService.postPrivilegeTree(postId);
		return RestResponse.data(list);
	}

}

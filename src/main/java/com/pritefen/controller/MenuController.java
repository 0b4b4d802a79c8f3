/*
 * Exposes menu records over HTTP under the menu path: paged search, detail, create, update and
 * delete by id, an id-and-name list of menus not marked deleted, a menu tree, and Excel template
 * download, import and export. Each JSON handler forwards its bound input to the injected
 * IMenuService and wraps the result with RestResponse.data. The two download handlers instead have
 * the service build an XSSFWorkbook and hand it, with the current request and response from
 * HttpKit, to writeXss2Response inherited from BaseController, so they return nothing themselves.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.bo.MenuTreeBO;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.Menu;
import com.pritefen.exception.ErrorCode;
import com.pritefen.service.IMenuService;
import com.pritefen.utils.ConvertUtil;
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
 * 菜单  前端控制器
 * </p>
 */
@RestController
@RequestMapping("menu")
public class MenuController extends BaseController {

	/**
	 * Used in this class by the two download handlers, to record a failure with its stack trace
	 * before the business error is raised.
	 */
	private static final Logger log = LoggerFactory.getLogger(MenuController.class);

    @Autowired
    private IMenuService menuService;

    /**
     * 分页查询菜单表列表
     */
    @GetMapping(value = "")
    public RestResponse<Page<Menu>> page(Menu menu, Page page) {
        // The unannotated Menu and Page parameters are filled by Spring from query parameters, so
        // Menu acts as the search filter and Page carries the paging values; both reach selectPage
        // unchanged.
        Page<Menu> pages = menuService.selectPage(page, menu);
        return RestResponse.data(pages);
    }

    /**
     * 查询菜单详情
     */
    @GetMapping(value = "/{id}")
    public RestResponse<Menu> detail(@PathVariable Long id) {
        // The id comes from the URL path, and whatever detail returns is passed to
        // RestResponse.data without a check here.
        Menu xMenu = menuService.detail(id);
        return RestResponse.data(xMenu);
    }

    /**
     * 新增菜单
     */
    @PostMapping(value = "")
    public RestResponse<Boolean> save(@RequestBody Menu menu) {
        Boolean ret = menuService.add(menu);
        return RestResponse.data(ret);
    }

    /**
     * 更新菜单
     */
    @PutMapping(value = "")
    public RestResponse<Boolean> update(@RequestBody Menu menu) {
        Boolean ret = menuService.update(menu);
        return RestResponse.data(ret);
    }

	/**
     * 删除菜单
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = menuService.delete(id);
        return RestResponse.data(ret);
    }

	/**
	 * 查询简易的菜单列表（仅id和名称）
	 */
	@GetMapping("/simpleAll")
	public RestResponse<List<PullDownModel>> simpleAll() {
		// Only the id and name columns are selected, and rows are kept only where deleted equals
		// Boolean.FALSE, so the other fields of each Menu are not filled by this query.
		LambdaQueryWrapper<Menu> lambdaQueryWrapper = new LambdaQueryWrapper<Menu>().select(Menu::getId, Menu::getName)
				.eq(Menu::getDeleted, Boolean.FALSE);
		List<Menu> list = menuService.list(lambdaQueryWrapper);
		// The trimmed Menu rows are turned into PullDownModel objects by ConvertUtil.copyList
		// before being wrapped.
		List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
		return RestResponse.data(ret);
	}

	/**
	 * 下载导入模板
	 */
	@GetMapping("/download/importTemplate")
	public void importTemplate() {
		try {
			XSSFWorkbook wb = menuService.generateImportTemplate();
			// The millisecond count from System.currentTimeMillis keeps repeated downloads from
			// sharing a file name; two downloads one second apart get numbers that differ by about
			// 1000.
			String fileName = "菜单导入模板" + System.currentTimeMillis() + ".xlsx";
			writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
		} catch (Exception e) {
			log.error("生成菜单导入模板异常", e);
			// Any exception from building or writing the workbook is logged above and then passed
			// on as ErrorCode.DEFAULTERROR through throwBusinessException, not rethrown in its
			// original form.
			ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
		}
	}

	/**
	 * 数据导入
	 */
	@PostMapping("/importExcel")
	public RestResponse<Boolean> importExcel(@RequestPart("file") MultipartFile file) {
		// There is no try here, so an exception from importExcel leaves the method before true is
		// returned; true only means the service call returned normally.
		menuService.importExcel(file);
		return RestResponse.data(true);
	}

	/**
	 * 导出excel
	 * @param menu 查询条件
	 */
	@GetMapping("/download/exportExcel")
	public void export(Menu menu) {
		try {
			// The Menu bound from query parameters is the filter for the exported rows, just as it
			// is for page.
			XSSFWorkbook wb = menuService.exportExcel(menu);
			String fileName = "菜单" + System.currentTimeMillis() + ".xlsx";
			writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
		} catch (Exception e) {
			log.error("导出菜单", e);
			ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
		}
	}

	/**
	 * 获取菜单树
	 */
	@GetMapping("/tree")
	public RestResponse<List<MenuTreeBO>> menuTree() {
        // The tree is built entirely by the service; this handler takes no input.
        List<MenuTreeBO> list = menuService.menuTree();
		return RestResponse.data(list);
	}
}

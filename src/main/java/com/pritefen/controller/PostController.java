/*
 * Serves post records under the post path: paged search, detail, create, update, delete, two
 * id-and-name lists, a filtered list, and Excel template download, import and export. Most
 * handlers delegate to IPostService and wrap the result with RestResponse.data, while simpleAll
 * builds its own query. Paging and the list endpoint take PostVO as the filter, while detail,
 * writes and export use Post. The download handlers write the workbook through the inherited
 * writeXss2Response with the request and response from HttpKit, and on failure log the exception
 * and pass ErrorCode.DEFAULTERROR to throwBusinessException.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.OperLog;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.Post;
import com.pritefen.exception.ErrorCode;
import com.pritefen.service.IPostService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.HttpKit;
import com.pritefen.vo.PostVO;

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
 * 岗位  前端控制器
 * </p>
 */
@RestController
@RequestMapping("post")
public class PostController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(PostController.class);

    @Autowired
    private IPostService postService;

    /**
     * 分页查询岗位表列表
     */
    @GetMapping(value = "")
    public RestResponse<Page<PostVO>> page(PostVO postVO, Page page) {
        // PostVO, not Post, is bound from query parameters, and the page holds PostVO, so paged
        // results use a different type from detail, which returns Post.
        Page<PostVO> pages = postService.selectPage(page, postVO);
        return RestResponse.data(pages);
    }

    /**
     * 查询岗位详情
     */
    @GetMapping(value = "/{id}")
    public RestResponse<Post> detail(@PathVariable Long id) {
        // The id comes from the URL path and the service result is wrapped without a null check
        // here.
        Post xPost = postService.detail(id);
        return RestResponse.data(xPost);
    }

    /**
     * 新增岗位
     */
    @OperLog(title = "新增岗位")
    @PostMapping(value = "")
    public RestResponse<Boolean> save(@RequestBody Post post) {
        // The three writing handlers carry @OperLog titles; the body is passed to add unchanged
        // and its Boolean returned.
        Boolean ret = postService.add(post);
        return RestResponse.data(ret);
    }

    /**
     * 更新岗位
     */
    @OperLog(title = "更新岗位")
    @PutMapping(value = "")
    public RestResponse<Boolean> update(@RequestBody Post post) {
        Boolean ret = postService.update(post);
        return RestResponse.data(ret);
    }

	/**
     * 删除岗位
     */
    @OperLog(title = "删除岗位")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = postService.delete(id);
        return RestResponse.data(ret);
    }

	/**
	 * 查询简易的岗位列表（仅id和名称）
	 */
	@GetMapping("/simpleAll")
	public RestResponse<List<PullDownModel>> simpleAll() {
		// Only the id and name columns are selected, and rows are kept only where deleted equals
		// Boolean.FALSE; other Post fields stay unset.
		LambdaQueryWrapper<Post> lambdaQueryWrapper = new LambdaQueryWrapper<Post>().select(Post::getId, Post::getName)
				.eq(Post::getDeleted, Boolean.FALSE);
		List<Post> list = postService.list(lambdaQueryWrapper);
		// The trimmed rows are converted into PullDownModel objects with ConvertUtil.copyList.
		List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
		return RestResponse.data(ret);
	}

	/**
	 * 查询简易的岗位
	 */
	@GetMapping(value = "/xSimpleAll")
	public RestResponse<List<PullDownModel>> xSimpleAll() {
		// Unlike simpleAll, this list is built entirely by the service; both endpoints return
		// PullDownModel entries.
		List<PullDownModel> result = postService.xSimpleAll();
		return RestResponse.data(result);
	}

	/**
	 * 下载岗位导入模板
	 */
	@GetMapping("/download/importTemplate")
	public void importTemplate() {
		try {
			XSSFWorkbook wb = postService.generateImportTemplate();
			// The appended millisecond count gives each download its own file name unless two fall
			// in the same millisecond.
			String fileName = "岗位导入模板" + System.currentTimeMillis() + ".xlsx";
			writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
		} catch (Exception e) {
			log.error("生成岗位导入模板异常", e);
			// Any exception from building or writing the workbook is logged with its stack trace,
			// then passed on as DEFAULTERROR instead of in its original form.
			ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
		}
	}

	/**
	 * 数据导入
	 */
	@PostMapping("/importExcel")
	public RestResponse<Boolean> importExcel(@RequestPart("file") MultipartFile file) {
		// Exceptions from importExcel are not caught, so returning true only means the service
		// call completed without throwing.
		postService.importExcel(file);
		return RestResponse.data(true);
	}

	/**
	 * 导出岗位excel
	 * @param post 查询条件
	 */
	@GetMapping("/download/exportExcel")
	public void export(Post post) {
		try {
			// The Post bound from query parameters is the filter for the exported rows.
			XSSFWorkbook wb = postService.exportExcel(post);
			String fileName = "岗位" + System.currentTimeMillis() + ".xlsx";
			writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
		} catch (Exception e) {
			log.error("导出岗位", e);
			ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
		}
	}

	/**
	 * 获取岗位列表
	 */
	@GetMapping(value = "/list")
	public RestResponse<List<Post>> getPostList(PostVO postVO) {
		// The PostVO filter is bound from query parameters, but the result is a list of Post
		// entities, not PostVO.
		List<Post> posts = postService.getPostList(postVO);
		return RestResponse.data(posts);
	}
}

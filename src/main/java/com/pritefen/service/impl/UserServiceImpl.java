/*
 * Manages user accounts. It covers paged and single lookups with post ids attached, creation and
 * update with their post links, Excel template, import and export, token login, and two separate
 * passwords, login and settle, stored as MD5 hex digests. Login maps a random token to the user id
 * in the TOKEN_CACHE, and baseInfo and privilegesTree resolve it back through userIdOf. Methods
 * acting on the current user read LoginContext.getUserId() instead. Post links live in UserPost
 * rows, written by savePosts and read back in bulk by fillPostIds.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.bo.PrivilegeTreeBO;
import com.pritefen.condition.LoginCondition;
import com.pritefen.dto.LoginDTO;
import com.pritefen.dto.UpdatePasswordDTO;
import com.pritefen.dto.UserBaseDetailDTO;
import com.pritefen.entity.Department;
import com.pritefen.entity.Post;
import com.pritefen.entity.User;
import com.pritefen.entity.UserPost;
import com.pritefen.exception.ErrorCode;
import com.pritefen.mapper.DepartmentMapper;
import com.pritefen.mapper.MenuMapper;
import com.pritefen.mapper.PostMapper;
import com.pritefen.mapper.UserMapper;
import com.pritefen.mapper.UserPostMapper;
import com.pritefen.service.IUserService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.ExcelUtil;
import com.pritefen.utils.LoginContext;
import com.pritefen.utils.TreeUtil;
import com.pritefen.vo.IdNameVO;
import com.pritefen.vo.UserVO;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.DigestUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户服务实现
 */
@Service
public class UserServiceImpl extends ServiceImpl<UserMapper, User> implements IUserService {

    /**
     * New, imported and reset users all get this password, hashed by md5 before it is stored.
     */
    private static final String DEFAULT_PASSWORD = "123456";

    /**
     * Columns of the import template; exportExcel writes id followed by these same four.
     */
    private static final String[] EXCEL_FIELDS = {"account", "name", "phone", "departmentId"};

    @Autowired
    private UserPostMapper userPostMapper;

    @Autowired
    private PostMapper postMapper;

    @Autowired
    private DepartmentMapper departmentMapper;

    @Autowired
    private MenuMapper menuMapper;

    /**
     * Holds the token cache: login writes token to user id, and userIdOf reads it back.
     */
    @Autowired
    private CacheManager cacheManager;

    @Override
    public Page<UserVO> xPage(Page<UserVO> page, UserVO userVO) {
        // Name is a substring match and account is exact, each only when non-blank; department
        // applies only when non-null. Deleted users are excluded and the newest id comes first.
        QueryWrapper<UserVO> wrapper = Wrappers.<UserVO>query()
                .like(StringUtils.isNotBlank(userVO.getName()), "u.name", userVO.getName())
                .eq(StringUtils.isNotBlank(userVO.getAccount()), "u.account", userVO.getAccount())
                .eq(userVO.getDepartmentId() != null, "u.department_id", userVO.getDepartmentId())
                .eq("u.deleted", false)
                .orderByDesc("u.id");
        Page<UserVO> ret = baseMapper.selectVOPage(page, wrapper);
        // Post ids are not part of the page query, so one extra query fills them for the whole
        // page.
        fillPostIds(ret.getRecords());
        return ret;
    }

    @Override
    public UserVO detail(Long id) {
        List<UserVO> list = baseMapper.selectVOList(Wrappers.<UserVO>query().eq("u.id", id).eq("u.deleted", false));
        fillPostIds(list);
        // Post ids are filled as in xPage; an id with no live user gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean xSave(UserVO userVO) {
        // A blank account is reported with PARAM_ERROR before anything is written.
        if (StringUtils.isBlank(userVO.getAccount())) {
            ErrorCode.throwBusinessException(ErrorCode.PARAM_ERROR);
        }
        // Both passwords start as the default, whatever the caller sent.
        userVO.setPassword(md5(DEFAULT_PASSWORD));
        userVO.setSettlePassword(md5(DEFAULT_PASSWORD));
        // save must come first, because savePosts reads the generated id that save fills into
        // userVO. Both writes share the transaction, so a failing post insert also undoes the user
        // insert.
        save(userVO);
        savePosts(userVO);
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean xUpdate(UserVO userVO) {
        // Nulling both passwords makes updateById leave the stored hashes alone; they change only
        // through the password methods.
        userVO.setPassword(null);
        userVO.setSettlePassword(null);
        // When no row is updated, the existing post links are kept.
        if (!updateById(userVO)) {
            return false;
        }
        // Post links are replaced wholesale: all of the user's links are deleted, then postIds is
        // inserted, so both null and empty postIds leave the user with no posts.
        userPostMapper.delete(Wrappers.<UserPost>lambdaQuery().eq(UserPost::getUserId, userVO.getId()));
        savePosts(userVO);
        return true;
    }

    @Override
    public XSSFWorkbook generateImportTemplate() {
        // An empty user list is passed, so no user rows are written, only the EXCEL_FIELDS
        // columns.
        return ExcelUtil.write("用户", List.of(), User.class, EXCEL_FIELDS);
    }

    /**
     * 每行一个用户，默认密码
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importExcel(MultipartFile file) {
        // Every row is saved in one batch inside the transaction, so any failure undoes the whole
        // import. No account check or post links are applied here.
        List<User> users = ExcelUtil.read(file, User.class);
        users.forEach(user -> {
            user.setPassword(md5(DEFAULT_PASSWORD));
            user.setSettlePassword(md5(DEFAULT_PASSWORD));
        });
        saveBatch(users);
    }

    @Override
    public XSSFWorkbook exportExcel(User user) {
        // Each non-null field of user becomes an equality condition, and the newest id comes
        // first.
        List<User> users = list(new QueryWrapper<>(user).orderByDesc("id"));
        return ExcelUtil.write("用户", users, User.class, "id", "account", "name", "phone", "departmentId");
    }

    @Override
    public LoginDTO login(LoginCondition loginCondition) {
        // Matches the account together with the MD5 of the given password. The false argument
        // makes getOne return the first of several matches instead of throwing.
        User user = getOne(Wrappers.<User>lambdaQuery()
                .eq(User::getAccount, loginCondition.getAccount())
                .eq(User::getPassword, md5(loginCondition.getPassword())), false);
        if (user == null) {
            ErrorCode.throwBusinessException(ErrorCode.LOGIN_FAIL);
        }
        // A random UUID token maps to the user id for as long as the cache keeps the entry.
        String token = UUID.randomUUID().toString();
        cacheManager.getCache(LoginContext.TOKEN_CACHE).put(token, user.getId());
        return new LoginDTO(token, user.getId(), user.getName());
    }

    @Override
    public UserBaseDetailDTO baseInfo(String token) {
        // The path is token, then user id, then detail, so postIds is already filled by
        // fillPostIds, as an empty list when the user has none.
        UserBaseDetailDTO ret = ConvertUtil.copy(detail(userIdOf(token)), UserBaseDetailDTO.class);
        // An empty id list skips the lookup and yields no post names.
        List<Post> posts = ret.getPostIds().isEmpty() ? List.of() : postMapper.selectBatchIds(ret.getPostIds());
        ret.setPostNames(posts.stream().map(Post::getName).collect(Collectors.toList()));
        return ret;
    }

    @Override
    public Set<PrivilegeTreeBO> privilegesTree(String token) {
        // Menus returned for the user become tree nodes linked by id and parentId; the
        // LinkedHashSet keeps build's order and drops equal entries.
        List<PrivilegeTreeBO> nodes = ConvertUtil.copyList(menuMapper.selectByUserId(userIdOf(token)), PrivilegeTreeBO.class);
        return new LinkedHashSet<>(TreeUtil.build(nodes, PrivilegeTreeBO::getId, PrivilegeTreeBO::getParentId,
                PrivilegeTreeBO::getChildren));
    }

    @Override
    public Boolean resetPassword(Long id) {
        // Resets only the login password; the settle password keeps its value.
        return setPassword(id, User::setPassword, DEFAULT_PASSWORD);
    }

    @Override
    public Boolean updatePassword(UpdatePasswordDTO passwordDTO) {
        // The old login password must match before the new one is stored.
        return changePassword(passwordDTO, User::getPassword, User::setPassword);
    }

    @Override
    public Boolean resetSettlePassword(Long id) {
        // Resets only the settle password; the login password keeps its value.
        return setPassword(id, User::setSettlePassword, DEFAULT_PASSWORD);
    }

    @Override
    public Boolean updateSettlePassword(UpdatePasswordDTO passwordDTO) {
        return changePassword(passwordDTO, User::getSettlePassword, User::setSettlePassword);
    }

    @Override
    public List<User> simplePostName(String postName) {
        // Returns the same rows as listPostName; the copy is typed as User because UserVO is a
        // subtype of User.
        return new ArrayList<>(listPostName(postName));
    }

    @Override
    public List<UserVO> listPostName(String postName) {
        // Users holding a post with exactly this name, found through a subquery that skips deleted
        // links and posts; {0} binds postName as a parameter.
        return baseMapper.selectVOList(Wrappers.<UserVO>query().eq("u.deleted", false)
                .apply("u.id IN (SELECT up.user_id FROM user_post up JOIN post p ON p.id = up.post_id "
                        + "WHERE up.deleted = 0 AND p.deleted = 0 AND p.name = {0})", postName));
    }

    @Override
    public List<IdNameVO> usersByDepartment(String departmentName) {
        List<UserVO> users = baseMapper.selectVOList(Wrappers.<UserVO>query()
                .eq("u.deleted", false).eq("d.name", departmentName));
        return ConvertUtil.copyList(users, IdNameVO.class);
    }

    @Override
    public Boolean validSettlePassword(String settlePassword) {
        // Compares the MD5 of the given value with the current user's stored settle hash; null
        // input is hashed as an empty string.
        return md5(settlePassword).equals(getById(LoginContext.getUserId()).getSettlePassword());
    }

    @Override
    public Long getLeaderByCurrentUser() {
        // Null when the user's department id matches no department; otherwise the department's
        // leader id, which may itself be null.
        Department department = departmentMapper.selectById(getById(LoginContext.getUserId()).getDepartmentId());
        return department == null ? null : department.getLeaderId();
    }

    @Override
    public List<User> byDepartmentId(Long id) {
        return list(Wrappers.<User>lambdaQuery().eq(User::getDepartmentId, id));
    }

    private Long userIdOf(String token) {
        // Null when the token has no entry in the cache.
        return cacheManager.getCache(LoginContext.TOKEN_CACHE).get(token, Long.class);
    }

    private void savePosts(UserVO userVO) {
        // Null postIds means no links to write; every other id, duplicates included, gets its own
        // insert.
        if (userVO.getPostIds() == null) {
            return;
        }
        for (Long postId : userVO.getPostIds()) {
            UserPost userPost = new UserPost();
            // Relies on userVO already having its id, which is set by save on create and supplied
            // by the caller on update.
            userPost.setUserId(userVO.getId());
            userPost.setPostId(postId);
            userPostMapper.insert(userPost);
        }
    }

    private void fillPostIds(List<UserVO> users) {
        // An empty list skips the query, which would otherwise have no ids for its IN clause.
        if (users.isEmpty()) {
            return;
        }
        // A single query fetches every link for the listed users and groups them by user. Links
        // (1,10), (1,11) and (2,10) give {1:[10,11], 2:[10]}, and a user 3 on the list gets a new
        // empty list.
        Map<Long, List<Long>> postIds = userPostMapper.selectList(new LambdaQueryWrapper<UserPost>()
                        .in(UserPost::getUserId, users.stream().map(UserVO::getId).collect(Collectors.toList())))
                .stream().collect(Collectors.groupingBy(UserPost::getUserId,
                        Collectors.mapping(UserPost::getPostId, Collectors.toList())));
        users.forEach(user -> user.setPostIds(postIds.getOrDefault(user.getId(), new ArrayList<>())));
    }

    private Boolean changePassword(UpdatePasswordDTO passwordDTO, Function<User, String> current,
                                   BiConsumer<User, String> setter) {
        // A blank new password is reported with PARAM_ERROR before any lookup.
        if (StringUtils.isBlank(passwordDTO.getNewPassword())) {
            ErrorCode.throwBusinessException(ErrorCode.PARAM_ERROR);
        }
        User user = getById(LoginContext.getUserId());
        // current picks which stored hash is compared, so one path serves both passwords; a
        // mismatch is reported with PASSWORD_ERROR.
        if (!md5(passwordDTO.getOldPassword()).equals(current.apply(user))) {
            ErrorCode.throwBusinessException(ErrorCode.PASSWORD_ERROR);
        }
        // The new password is passed in plain form, because setPassword does the hashing.
        return setPassword(user.getId(), setter, passwordDTO.getNewPassword());
    }

    private Boolean setPassword(Long id, BiConsumer<User, String> setter, String password) {
        // The fresh User carries only an id and one hashed password, so updateById writes just
        // that column.
        User user = new User();
        user.setId(id);
        setter.accept(user, md5(password));
        return updateById(user);
    }

    private static String md5(String password) {
        // Null is hashed as the empty string instead of throwing, and the result is 32 lowercase
        // hex characters.
        return DigestUtils.md5DigestAsHex(Objects.toString(password, "").getBytes(StandardCharsets.UTF_8));
    }
}

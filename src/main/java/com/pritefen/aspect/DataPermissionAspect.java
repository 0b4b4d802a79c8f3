/*
 * Before any method annotated with DataPermission runs, works out which user ids, or department
 * ids, the logged-in user may see and writes that set into each argument bean that has a matching
 * writable property. It loads the user, their department, the ids of the posts they hold and every
 * post. It returns without writing anything when the department name or a held post name is in the
 * annotation's ignore lists. The set always starts with the user's own id or department id and may
 * grow by led team members, lower posts' holders or lower departments, found through withChildren.
 */
package com.pritefen.aspect;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.pritefen.annotation.DataPermission;
import com.pritefen.common.BaseEntity;
import com.pritefen.entity.Department;
import com.pritefen.entity.Post;
import com.pritefen.entity.Team;
import com.pritefen.entity.TeamMember;
import com.pritefen.entity.User;
import com.pritefen.entity.UserPost;
import com.pritefen.mapper.DepartmentMapper;
import com.pritefen.mapper.PostMapper;
import com.pritefen.mapper.TeamMapper;
import com.pritefen.mapper.TeamMemberMapper;
import com.pritefen.mapper.UserMapper;
import com.pritefen.mapper.UserPostMapper;
import com.pritefen.utils.LoginContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据权限：调用前为查询条件填入当前用户可见的 userIds（按部门时为 departmentIds）
 */
@Aspect
@Component
public class DataPermissionAspect {

    @Autowired
    private UserMapper userMapper;

    @Autowired
    private DepartmentMapper departmentMapper;

    @Autowired
    private PostMapper postMapper;

    @Autowired
    private UserPostMapper userPostMapper;

    @Autowired
    private TeamMapper teamMapper;

    @Autowired
    private TeamMemberMapper teamMemberMapper;

    @Before("@annotation(permission)")
    public void before(JoinPoint point, DataPermission permission) {
        // LoginInterceptor refuses requests whose user row no longer exists, so the user is read
        // here without a null check.
        Long userId = LoginContext.getUserId();
        User user = userMapper.selectById(userId);
        Department department = departmentMapper.selectById(user.getDepartmentId());
        // Ids of every post the user holds; empty when they hold none.
        Set<Long> postIds = userPostMapper.selectList(Wrappers.<UserPost>lambdaQuery().eq(UserPost::getUserId, userId))
                .stream().map(UserPost::getPostId).collect(Collectors.toSet());
        // All posts are loaded once and reused both for the ignore check and for the post subtree
        // walk below.
        List<Post> posts = postMapper.selectList(null);
        // Names, not ids, are compared. Example: ignorePost = {"Manager"} and the user holds post
        // 7 named Manager, so ignored is true and no argument is touched.
        boolean ignored = department != null && Arrays.asList(permission.ignoreDepartment()).contains(department.getName())
                || posts.stream().anyMatch(post -> postIds.contains(post.getId())
                        && Arrays.asList(permission.ignorePost()).contains(post.getName()));
        if (ignored) {
            return;
        }
        Set<Long> ids = new HashSet<>();
        String property;
        // Department mode: the set holds department ids and begins with the user's own department.
        if (permission.department()) {
            property = "departmentIds";
            ids.add(user.getDepartmentId());
            // withChildren returns the roots as well, so the own id stays. Example: own department
            // 3, departments 5 and 8 have parent 3 and 9 has parent 5, giving {3, 5, 8, 9}.
            if (permission.postChild() && department != null) {
                ids.addAll(withChildren(departmentMapper.selectList(null), ids, Department::getParentId));
            }
        } else {
            // User mode: the set holds user ids and always contains the current user.
            property = "userIds";
            ids.add(userId);
            if (permission.teamData()) {
                ids.addAll(teamMembers(userId));
            }
            // Own posts are removed so only holders of strictly lower posts are added, not people
            // sharing the user's post. Example: user holds post 2, post 4 has parent 2, post 6 has
            // parent 4, so childPosts is {4, 6}.
            if (permission.postChild()) {
                Set<Long> childPosts = withChildren(posts, postIds, Post::getParentId);
                childPosts.removeAll(postIds);
                // Skipped when there are no lower posts, so no query is built with an empty in
                // list.
                if (!childPosts.isEmpty()) {
                    userPostMapper.selectList(Wrappers.<UserPost>lambdaQuery().in(UserPost::getPostId, childPosts))
                            .forEach(userPost -> ids.add(userPost.getUserId()));
                }
            }
        }
        // Any value the caller sent in that property is overwritten; null arguments and beans
        // without the property are left as they are.
        for (Object arg : point.getArgs()) {
            BeanWrapper bean = arg == null ? null : new BeanWrapperImpl(arg);
            if (bean != null && bean.isWritableProperty(property)) {
                bean.setPropertyValue(property, ids);
            }
        }
    }

    /**
     * 当前用户所带团队的成员
     */
    private Set<Long> teamMembers(Long userId) {
        // Teams whose leader is the user; with none, the empty set is returned and no in query
        // with no values is issued.
        Set<Long> teamIds = teamMapper.selectList(Wrappers.<Team>lambdaQuery().eq(Team::getLeaderId, userId))
                .stream().map(Team::getId).collect(Collectors.toSet());
        if (teamIds.isEmpty()) {
            return teamIds;
        }
        return teamMemberMapper.selectList(Wrappers.<TeamMember>lambdaQuery().in(TeamMember::getTeamId, teamIds))
                .stream().map(TeamMember::getUserId).collect(Collectors.toSet());
    }

    /**
     * 给定节点及其全部下级的 id
     */
    private static <T extends BaseEntity> Set<Long> withChildren(List<T> all, Set<Long> roots, Function<T, Long> parentId) {
        // Roots are copied, so the caller's set, such as postIds above, is not grown. Passes over
        // all rows repeat until one adds nothing, so a child listed before its parent is caught on
        // a later pass; a cycle still ends, since ids already present add nothing.
        Set<Long> ret = new HashSet<>(roots);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (T row : all) {
                // The && short-circuits, so add runs only for rows whose parent is already in the
                // set, and grown turns true only when the id was new.
                grown |= ret.contains(parentId.apply(row)) && ret.add(row.getId());
            }
        }
        return ret;
    }
}

package com.pritefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pritefen.service.workflow.IWorkFlowService;
import com.pritefen.service.workflow.IWorkTaskRecordService;
import com.pritefen.utils.LoginContext;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 工作流：流程、节点、任务、任务记录与日志（@FinishTask 由订单的测试经其端点覆盖）
 */
class WorkflowTest extends BaseTest {

    @Autowired
    private IWorkFlowService workFlowService;

    @Autowired
    private IWorkTaskRecordService workTaskRecordService;

    /**
     * 启动两节点的流程 WF_T（任务 A、B 由岗位 总经理 处理），返回待处理节点
     */
    private JSONObject start() throws Exception {
        for (String code : List.of("A", "B")) {
            // Node instances below refer to these tasks by their codes wfTA and wfTB.
            ok(post("/workNodeTask", Map.of("name", "任务" + code, "code", "wfT" + code, "handlerPermission", "POST", "handlerId", 1)));
        }
        // The create endpoint answers the new flow id as a bare number.
        Long flowId = ((Number) ok(post("/workFlow", Map.of("name", "测试流程", "code", "WF_T")))).longValue();
        // The sort values set the step order: 第一步 before 第二步.
        ok(post("/workFlowNodeInstance", Map.of("flowId", flowId, "name", "第一步", "taskCode", "wfTA", "sort", 1)));
        ok(post("/workFlowNodeInstance", Map.of("flowId", flowId, "name", "第二步", "taskCode", "wfTB", "sort", 2)));
        // Starting returns the first node instance, which must also be what current() reports.
        Long first = workFlowService.start("WF_T", 7L).getNodeInstanceId();
        JSONObject current = current();
        assertEquals(first, current.getLong("id"));
        return current;
    }

    private JSONObject current() throws Exception {
        // The business type is the flow code; the reply is null once the flow has finished.
        return ok(post("/workFlowNodeInstance/current", Map.of("businessType", "WF_T", "businessId", 7)));
    }

    private JSONArray queue() throws Exception {
        return ok(post("/workFlowNodeInstance/queue", Map.of("businessType", "WF_T", "businessId", 7)));
    }

    private JSONArray todo() throws Exception {
        // The keyword 任务 matches both task names, so this lists to-do records for either step.
        return ((JSONObject) ok(get("/workTaskRecord/major/todo", "businessType", "WF_T", "keyword", "任务"))).getJSONArray("records");
    }

    @Test
    void flows() throws Exception {
        Long id = ((Number) ok(post("/workFlow", Map.of("name", "流程", "code", "WF_X")))).longValue();
        ok(put("/workFlow", Map.of("id", id, "name", "流程2")));
        assertEquals("流程2", ((JSONObject) ok(get("/workFlow/" + id))).getString("name"));
        // Filtering by code finds exactly the one flow just created.
        assertEquals(1, ((JSONObject) ok(get("/workFlow", "code", "WF_X"))).getIntValue("total"));
        assertTrue(ok(get("/workFlow/simpleAll")).toString().contains("流程2"));
        // The enum lists flow codes.
        assertTrue(ok(get("/workFlow/enum")).toString().contains("WF_X"));
        ok(delete("/workFlow/" + id));
        assertNull(ok(get("/workFlow/" + id)));
    }

    @Test
    void commitPassBackAndFinish() throws Exception {
        Long first = start().getLong("id");
        ok(post("/workFlow/commit", Map.of("nodeInstanceId", first)));
        // Committing the same node again is refused with code 8001.
        assertEquals(8001, post("/workFlow/commit", Map.of("nodeInstanceId", first)).getIntValue("code"));
        Long second = current().getLong("id");
        assertEquals("第二步", current().getString("name"));

        // pass false sends the flow back, so the first node becomes current again.
        ok(post("/workFlow/commit", Map.of("nodeInstanceId", second, "pass", false, "remark", "退回")));
        assertEquals(first, current().getLong("id"));
        // After the pass-back, queue holds one entry and there is one to-do record again.
        assertEquals(1, queue().size());
        assertEquals(1, todo().size());

        // Committing the first node and then the second finishes the flow: no current node, every
        // queue entry DONE and no to-do left.
        ok(post("/workFlow/commit", Map.of("nodeInstanceId", first)));
        ok(post("/workFlow/commit", Map.of("nodeInstanceId", second)));
        assertNull(current());
        assertTrue(queue().stream().allMatch(n -> "DONE".equals(((JSONObject) n).getString("state"))));
        assertTrue(todo().isEmpty());
    }

    @Test
    void nodeInstances() throws Exception {
        JSONObject first = start();
        assertEquals("任务A", first.getString("taskName"));
        // countNode groups WF_T's nodes by name; the first step counts 1.
        JSONObject count = ((JSONArray) ok(get("/workFlowNodeInstance/countNode/WF_T"))).getJSONObject(0);
        assertEquals("第一步", count.getString("name"));
        assertEquals(1, count.getIntValue("value"));

        Long second = firstId("/workFlowNodeInstance", "businessType", "WF_T", "name", "第二步");
        // Activating the second node makes it current directly; the queue then shows the first
        // node WAITING and the second PENDING, in step order.
        ok(get("/workFlowNodeInstance/activate/" + second));
        assertEquals(second, current().getLong("id"));
        assertEquals(List.of("WAITING", "PENDING"), queue().stream().map(n -> ((JSONObject) n).getString("state")).toList());
        assertEquals(1, todo().size());
        // A queue request without businessId is rejected with 400.
        assertEquals(400, post("/workFlowNodeInstance/queue", Map.of("businessType", "WF_T")).getIntValue("code"));

        ok(put("/workFlowNodeInstance", Map.of("id", second, "name", "改名")));
        assertEquals("改名", ((JSONObject) ok(get("/workFlowNodeInstance/" + second))).getString("name"));
        // Deleting the current node instance leaves current() with nothing to return.
        ok(delete("/workFlowNodeInstance/" + second));
        assertNull(current());
    }

    @Test
    void tasks() throws Exception {
        // USER is a second handler permission next to POST.
        ok(post("/workNodeTask", Map.of("name", "任务X", "code", "wfTX", "handlerPermission", "USER", "handlerId", 1)));
        Long id = firstId("/workNodeTask", "code", "wfTX");
        ok(put("/workNodeTask", Map.of("id", id, "name", "任务Y")));
        assertEquals("任务Y", ((JSONObject) ok(get("/workNodeTask/" + id))).getString("name"));
        assertTrue(ok(get("/workNodeTask/enum")).toString().contains("wfTX"));
        JSONArray permissions = ok(get("/workNodeTask/permission/enum"));
        // The permission enum has three entries; the first must equal a map with exactly the name
        // and code keys.
        assertEquals(3, permissions.size());
        assertEquals(Map.of("name", "岗位", "code", "POST"), permissions.getJSONObject(0));
        ok(delete("/workNodeTask/" + id));
        assertNull(ok(get("/workNodeTask/" + id)));
    }

    @Test
    void taskRecordsAndLogs() throws Exception {
        // instanceId ties task records and logs to this run of the flow.
        Long instanceId = start().getLong("instanceId");
        JSONObject todo = todo().getJSONObject(0);
        assertEquals("任务A", todo.getString("taskName"));
        // the task endpoints that @FinishTask guards come with the majors; here the service finishes it as admin
        LoginContext.setUserId(1L);
        // Finishes A's record with pass true and remark 好.
        workTaskRecordService.finishTask(todo.getLong("id"), true, "好");

        // A's record is DONE with admin as handler, and a record for task B follows it.
        JSONArray records = ok(get("/workTaskRecord/instance/" + instanceId));
        assertEquals("DONE", records.getJSONObject(0).getString("state"));
        assertEquals("管理员", records.getJSONObject(0).getString("handlerName"));
        assertEquals("任务B", records.getJSONObject(1).getString("taskName"));
        JSONObject done = ((JSONObject) ok(get("/workTaskRecord/major/done", "keyword", "任务A"))).getJSONArray("records").getJSONObject(0);
        assertEquals("好", done.getString("remark"));

        JSONArray logs = ok(get("/workFlowLog", "instanceId", instanceId));
        // The log shows the first node activated, passed by admin, then the second node activated.
        assertEquals(List.of("ACTIVATE", "PASS", "ACTIVATE"), logs.stream().map(l -> ((JSONObject) l).getString("action")).toList());
        assertEquals("管理员", logs.getJSONObject(1).getString("userName"));
        assertEquals("第一步", ((JSONObject) ok(get("/workFlowLog/" + logs.getJSONObject(1).getLong("id")))).getString("nodeName"));

        // The one remaining to-do is task B's record.
        Long id = todo().getJSONObject(0).getLong("id");
        ok(put("/workTaskRecord", Map.of("id", id, "remark", "备注")));
        assertEquals("备注", ((JSONObject) ok(get("/workTaskRecord/" + id))).getString("remark"));
        ok(delete("/workTaskRecord/" + id));
        assertTrue(todo().isEmpty());
        ok(post("/workTaskRecord", Map.of("instanceId", instanceId, "taskCode", "wfTB", "state", "TODO")));
        assertEquals(1, ((JSONObject) ok(get("/workTaskRecord", "instanceId", instanceId, "state", "TODO"))).getIntValue("total"));
    }

    @Test
    void todoOnlyForHandler() throws Exception {
        start();
        // The new user is in department 1 but holds no post, so the post 1 handler rule gives them
        // no to-do.
        saveUser("wfUser", 1L, List.of());
        assertEquals(1, todo().size());
        // Switching token to that user, the same to-do query comes back empty.
        token = login("wfUser", "123456");
        assertTrue(todo().isEmpty());
    }
}

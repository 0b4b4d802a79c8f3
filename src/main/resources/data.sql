INSERT IGNORE INTO department (id, name, parent_id, leader_id, if_allot) VALUES (1, '总经办', 0, 1, 0);
INSERT IGNORE INTO post (id, name, parent_id, sort) VALUES (1, '总经理', 0, 1);
-- admin / 123456 (MD5)
INSERT IGNORE INTO user (id, account, password, settle_password, name, department_id)
VALUES (1, 'admin', 'e10adc3949ba59abbe56e057f20f883e', 'e10adc3949ba59abbe56e057f20f883e', '管理员', 1);
INSERT IGNORE INTO user_post (id, user_id, post_id) VALUES (1, 1, 1);

-- districts: the province-level divisions of China (level 1) and the cities of Jiangsu (level 2), ids = division codes
INSERT IGNORE INTO districts (id, name, parent_id, level) VALUES
(110000, '北京市', 0, 1), (120000, '天津市', 0, 1), (130000, '河北省', 0, 1), (140000, '山西省', 0, 1),
(150000, '内蒙古自治区', 0, 1), (210000, '辽宁省', 0, 1), (220000, '吉林省', 0, 1), (230000, '黑龙江省', 0, 1),
(310000, '上海市', 0, 1), (320000, '江苏省', 0, 1), (330000, '浙江省', 0, 1), (340000, '安徽省', 0, 1),
(350000, '福建省', 0, 1), (360000, '江西省', 0, 1), (370000, '山东省', 0, 1), (410000, '河南省', 0, 1),
(420000, '湖北省', 0, 1), (430000, '湖南省', 0, 1), (440000, '广东省', 0, 1), (450000, '广西壮族自治区', 0, 1),
(460000, '海南省', 0, 1), (500000, '重庆市', 0, 1), (510000, '四川省', 0, 1), (520000, '贵州省', 0, 1),
(530000, '云南省', 0, 1), (540000, '西藏自治区', 0, 1), (610000, '陕西省', 0, 1), (620000, '甘肃省', 0, 1),
(630000, '青海省', 0, 1), (640000, '宁夏回族自治区', 0, 1), (650000, '新疆维吾尔自治区', 0, 1), (710000, '台湾省', 0, 1),
(810000, '香港特别行政区', 0, 1), (820000, '澳门特别行政区', 0, 1),
(320100, '南京市', 320000, 2), (320200, '无锡市', 320000, 2), (320300, '徐州市', 320000, 2), (320400, '常州市', 320000, 2),
(320500, '苏州市', 320000, 2), (320600, '南通市', 320000, 2), (320700, '连云港市', 320000, 2), (320800, '淮安市', 320000, 2),
(320900, '盐城市', 320000, 2), (321000, '扬州市', 320000, 2), (321100, '镇江市', 320000, 2), (321200, '泰州市', 320000, 2),
(321300, '宿迁市', 320000, 2);

-- the order flow and the production flow, their nodes and tasks (handled by the post 总经理)
INSERT IGNORE INTO work_flow (id, name, code) VALUES (1, '订单流程', 'MAJOR'), (2, '产值流程', 'PRODUCTION');
INSERT IGNORE INTO work_node_task (id, name, code, handler_permission, handler_id) VALUES
(1, '分配', 'allocation', 'POST', 1), (2, '价格反馈', 'priceFeedback', 'POST', 1),
(3, '标的', 'target', 'POST', 1), (4, '产值信息', 'productionInfo', 'POST', 1),
(5, '上传', 'upload', 'POST', 1), (6, '一审', 'firstCheck', 'POST', 1),
(7, '二审', 'secondCheck', 'POST', 1), (8, '三审', 'thirdCheck', 'POST', 1),
(9, '入库', 'repertoryIn', 'POST', 1), (10, '上架', 'warehouse', 'POST', 1),
(11, '出库', 'repertoryOut', 'POST', 1), (12, '确认交付', 'confirmDelivery', 'POST', 1),
(13, '归档审核', 'saveFileCheck', 'POST', 1), (14, '归档复审', 'saveFileSecondCheck', 'POST', 1),
(15, '归档', 'saveFile', 'POST', 1);
INSERT IGNORE INTO work_flow_node_instance (id, flow_id, name, task_code, sort) VALUES
(1, 1, '分配', 'allocation', 1), (2, 1, '价格反馈', 'priceFeedback', 2),
(3, 1, '标的', 'target', 3), (4, 1, '产值信息', 'productionInfo', 4),
(5, 2, '上传', 'upload', 1), (6, 2, '一审', 'firstCheck', 2),
(7, 2, '二审', 'secondCheck', 3), (8, 2, '三审', 'thirdCheck', 4),
(9, 2, '入库', 'repertoryIn', 5), (10, 2, '上架', 'warehouse', 6),
(11, 2, '出库', 'repertoryOut', 7), (12, 2, '确认交付', 'confirmDelivery', 8),
(13, 2, '归档审核', 'saveFileCheck', 9), (14, 2, '归档复审', 'saveFileSecondCheck', 10),
(15, 2, '归档', 'saveFile', 11);

-- 上报的有效客户端标识
insert into t_commoncode (id, code, name, note, type, order_field, status) values ('report-1', 'APP', 'APP', 'APP端', 'report', 1, 1);
insert into t_commoncode (id, code, name, note, type, order_field, status) values ('report-2', 'USBKEY', 'USBKEY', 'USBKEY端', 'report', 2, 1);
insert into t_commoncode (id, code, name, note, type, order_field, status) values ('report-3', 'SERVER', 'SERVER', 'SERVER端', 'report', 3, 1);

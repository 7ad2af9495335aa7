-- Sample configuration for the data service stand-in (stubs/stub/bureau/DataService.java on 127.0.0.1:8090)
-- and the FTP server of stubs/ftp/: one task per kind of collection. Load it once into a database that
-- has the schema (see README).
INSERT INTO T_QXJ_COLLECT_TIMING (I_ID, S_CRON, I_OFFSET, S_NAME, D_CREATE_DATE, D_MODIFY_DATE) VALUES (1, '0 0 8 * * ?', '0M', '每天8点', sysdate, sysdate);
INSERT INTO T_QXJ_RELEASE_TIMING (I_ID, S_CRON, I_OFFSET, S_NAME, D_CREATE_DATE, D_MODIFY_DATE) VALUES (1, '0 0 8,20 * * ?', '0M', '每天8点20点', sysdate, sysdate);
INSERT INTO T_QXJ_GEDIAN_MODEL (I_ID, S_MODEL_NAME, S_MODEL_ID, I_LONSTART, I_LONGEND, I_LATSTART, I_LATEND, I_XDIM, I_XINTERVAL, I_YDIM, I_YINTERVAL) VALUES (1, '格点日报', 'giftdaily', 110, 114, 20, 22, 5, 3, 3, 1);
INSERT INTO T_QXJ_DATAFORMAT (I_ID, S_NAME, E_METHOD, E_METHOD_TYPE, I_MODEL_ID) VALUES (1, '格点', 1, 1, 1);
INSERT INTO T_QXJ_DATAFORMAT (I_ID, S_NAME, E_METHOD, E_METHOD_TYPE, I_MODEL_ID) VALUES (2, '格点风场', 2, 1, 1);
INSERT INTO T_QXJ_DATAFORMAT (I_ID, S_NAME, E_METHOD, E_METHOD_TYPE) VALUES (3, '实况', 3, 1);
INSERT INTO T_QXJ_DATAFORMAT (I_ID, S_NAME, E_METHOD, E_METHOD_TYPE) VALUES (5, '台风', 5, 1);
INSERT INTO T_QXJ_DATAFORMAT (I_ID, S_NAME, E_METHOD, E_METHOD_TYPE) VALUES (6, '天气预报', 6, 1);
INSERT INTO T_QXJ_DATAFORMAT (I_ID, S_NAME, E_METHOD, E_METHOD_TYPE) VALUES (7, '预警信号', 7, 1);
-- interfaces: E_URL 1 is the stand-in's http address, 2 its web service (enum rows in conf/data.sql)
INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (1, 'intGetData2D', '格点(http)', 1);
INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (2, 'intGetRangeData2D', '格点(webservice)', 2);
INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (3, 'getRACAutoTimeRangeZ4Prov', '自动站实况(http)', 1);
INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (4, 'getRACTyphoonInfo', '台风列表', 2);
INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (5, 'getRACTyphoonObs4Tsid', '台风实况', 2);
INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (6, 'getRACTyphoonFst4Tsid', '台风预报', 2);
INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (7, 'getYjxh4Prov', '预警信号(webservice)', 2);
INSERT INTO T_QXJ_INF_MANAGER (I_ID, S_INTERFACE_ID, S_NAME, E_URL) VALUES (8, 'getRACAwstTimeRangeZ4Prov', '区域站实况(webservice)', 2);
INSERT INTO T_QXJ_TF_INF (I_ID, I_INFO_ID, I_SHIKUANG_ID, I_YUBAO_ID) VALUES (1, 4, 5, 6);
INSERT INTO T_QXJ_SHIKUANG_ELEMENT (I_ID, S_ELEMENT_NAME, S_FIELD_NAME, S_FIELD_TIME, S_FIELD_AREACODE, S_FIELD_LON, S_FIELD_LAT, E_ENABLED) VALUES (1, 'TEM', 'TEM', 'Datetime', 'Station_Id_C', 'Lon', 'Lat', 1);
INSERT INTO T_QXJ_SHIKUANG_ELEMENT (I_ID, S_ELEMENT_NAME, S_FIELD_NAME, S_FIELD_TIME, S_FIELD_AREACODE, S_FIELD_LON, S_FIELD_LAT, E_ENABLED) VALUES (2, 'PRE_1h', 'PRE_1h', 'Datetime', 'Station_Id_C', 'Lon', 'Lat', 1);
INSERT INTO T_QXJ_ALARM_ELEMENT (I_ID, S_ALARM_NAME, S_FILE_NAME, S_FIELD_LEVEL, S_FIELD_STATUS, S_FIELD_TIME, S_FIELD_CITY, S_FIELD_AREACODE) VALUES (1, '台风', 'yujing/tf/', 'V_TFLEV', 'C_TFSTA', 'DDATETIME', 'V_CITY', 'V_PRCODE');
INSERT INTO T_QXJ_ALARM_ELEMENT (I_ID, S_ALARM_NAME, S_FILE_NAME, S_FIELD_LEVEL, S_FIELD_STATUS, S_FIELD_TIME, S_FIELD_CITY, S_FIELD_AREACODE) VALUES (2, '暴雨', 'yujing/by/', 'V_BYLEV', 'C_BYSTA', 'DDATETIME', 'V_CITY', 'V_PRCODE');
INSERT INTO T_QXJ_ALARM_ELEMENT (I_ID, S_ALARM_NAME, S_FILE_NAME, S_FIELD_LEVEL, S_FIELD_STATUS, S_FIELD_TIME, S_FIELD_CITY, S_FIELD_AREACODE) VALUES (3, '高温', 'yujing/gw/', 'V_GWLEV', 'C_GWSTA', 'DDATETIME', 'V_CITY', 'V_PRCODE');
-- search configurations (E_INF_TYPE 1 http, 2 webservice, 3 ftp)
INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RELEASE_ID, I_RE_COUNT, I_WAIT_TIME, I_TIME_OUT) VALUES (1, '格点(http)', 1, 'intGetData2D', 1, 1, 1, 1, 1, 30);
INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RELEASE_ID, I_RE_COUNT, I_WAIT_TIME, I_TIME_OUT) VALUES (2, '格点(webservice)', 2, 'intGetRangeData2D', 1, 1, 1, 1, 1, 30);
INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RELEASE_ID, I_RE_COUNT, I_WAIT_TIME, I_TIME_OUT) VALUES (3, '格点风场', 1, 'intGetData2D', 1, 2, 1, 1, 1, 30);
INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RE_COUNT, I_WAIT_TIME, I_TIME_OUT) VALUES (4, '自动站实况', 1, 'getRACAutoTimeRangeZ4Prov', 1, 3, 1, 1, 30);
INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RE_COUNT, I_WAIT_TIME, I_TIME_OUT) VALUES (5, '台风', 2, 'getRACTyphoonInfo', 1, 5, 1, 1, 30);
INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RE_COUNT, I_WAIT_TIME, I_TIME_OUT) VALUES (6, '预警信号', 2, 'getYjxh4Prov', 1, 7, 1, 1, 30);
INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RE_COUNT, I_WAIT_TIME, I_TIME_OUT) VALUES (7, '区域站实况', 2, 'getRACAwstTimeRangeZ4Prov', 1, 3, 1, 1, 30);
INSERT INTO T_QXJ_INF (I_ID, S_NAME, E_INF_TYPE, S_INTERFACE_ID, E_METHOD, I_DATAFORMAT_ID, I_RE_COUNT, I_WAIT_TIME, I_TIME_OUT) VALUES (8, '天气预报文件', 3, 'tqyb', 1, 6, 1, 1, 30);
-- tasks (E_ENABLE 2: scheduled by taskT)
INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_CREATE_DATE, D_MODIFY_DATE, S_IN) VALUES (1, '格点最高温度', 2, 1, 1, sysdate, sysdate,
 '{"interfaceId":"intGetData2D","dataFormat":"json","params":[{"inMap":{"element":"tmax","leadTimes":"024|048","levels":"1000"},"confMap":{}}]}');
INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_CREATE_DATE, D_MODIFY_DATE, S_IN) VALUES (2, '格点最低温度', 2, 2, 1, sysdate, sysdate,
 '{"interfaceId":"intGetRangeData2D","dataFormat":"json","params":[{"inMap":{"element":"tmin","leadTimes":"024","levels":"1000"},"confMap":{}}]}');
INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_CREATE_DATE, D_MODIFY_DATE, S_IN) VALUES (3, '格点10米风', 2, 3, 1, sysdate, sysdate,
 '{"interfaceId":"intGetData2D","dataFormat":"json","params":[{"inMap":{"element":"u10m","leadTimes":"024","levels":"1000"},"confMap":{}}]}');
INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_CREATE_DATE, D_MODIFY_DATE, S_IN) VALUES (4, '自动站实况', 2, 4, 1, sysdate, sysdate,
 '{"interfaceId":"getRACAutoTimeRangeZ4Prov","dataFormat":"json","params":[{"inMap":{"elements":"Station_Id_C,Lon,Lat,Datetime,TEM,PRE_1h"},"confMap":{"shiKuangElements":"TEM|PRE_1h"}}]}');
INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_CREATE_DATE, D_MODIFY_DATE, S_IN) VALUES (5, '台风', 2, 5, 1, sysdate, sysdate,
 '{"interfaceId":"getRACTyphoonInfo","dataFormat":"json","params":[{"inMap":{"fcid":"BABJ"},"confMap":{"days":3,"tfNum":2}}]}');
INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_CREATE_DATE, D_MODIFY_DATE, S_IN) VALUES (6, '预警信号', 2, 6, 1, sysdate, sysdate,
 '{"interfaceId":"getYjxh4Prov","dataFormat":"json","params":[{"inMap":{"areaCode":"44"},"confMap":{"alarmElements":"台风|暴雨|高温"}}]}');
INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_CREATE_DATE, D_MODIFY_DATE, S_IN) VALUES (7, '区域站实况', 2, 7, 1, sysdate, sysdate,
 '{"interfaceId":"getRACAwstTimeRangeZ4Prov","dataFormat":"json","params":[{"inMap":{"elements":"Station_Id_C,Lon,Lat,Datetime,TEM"},"confMap":{"shiKuangElements":"TEM"}}]}');
INSERT INTO T_QXJ_TASK (I_ID, S_TASK_NAME, E_ENABLE, I_INF_ID, I_COLLECT_TIMING_ID, D_CREATE_DATE, D_MODIFY_DATE, S_IN) VALUES (8, '天气预报文件', 2, 8, 1, sysdate, sysdate, '{}');

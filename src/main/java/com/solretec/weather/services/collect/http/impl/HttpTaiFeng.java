/*
 * Collects storm data in two stages. The public call reads the storm config row and the interface
 * manager rows over one database connection to resolve three interface ids (storm list, realtime
 * and forecast) and stores them in instance fields. The three-argument call then uses those
 * fields: it fetches the storm list, keeps recent storms via doInf1, and for each storm calls the
 * realtime and forecast interfaces before converting and storing the results. It must run after
 * the public call on the same instance, and concurrent runs on one instance would share these
 * fields.
 */
package com.solretec.weather.services.collect.http.impl;

import com.solretec.util.lang.DateUtils;
import com.solretec.weather.bean.po.InfManager;
import com.solretec.weather.bean.po.TaiFengInf;
import com.solretec.weather.bean.vo.InfConf;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.dao.SearchDao;
import com.solretec.weather.services.collect.http.IHttp;
import com.solretec.weather.utils.ConverUtils;
import com.solretec.weather.utils.InfCall;
import com.solretec.weather.utils.Utils;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 台风实况/台风预报接口实现
 * 
 */
public class HttpTaiFeng implements IHttp {

	private static final Logger LOG = LoggerFactory.getLogger(HttpTaiFeng.class);

	// infoId匹配台风查询接口id，shikuangId匹配实况接口id，yubaoId匹配预报接口id
	public long info;
	public long shikuang;
	public long yubao;
	/**
	 * These ids stay null until the public call resolves them, and the three-argument call depends
	 * on them.
	 */
	public String infoId = null;
	public String shikuangId = null;
	public String yubaoId = null;

	@Override
	public TaskResult call(InfConf infConf, TaskResult taskResult) {
		// One connection serves all four lookups and is closed on every exit path before any HTTP
		// call starts.
		Connection conn = SearchDao.getConnection();
		TaiFengInf taifengInf = SearchDao.getTaiFengInf(conn);
		if (taifengInf == null) {
			LOG.error("获取配置表失败 !");
			try {
				conn.close();
			} catch (SQLException e) {
				LOG.error("数据库连接关闭失败!", e);
			}
			taskResult.setErrMsg("获取配置表失败 !");
			return taskResult;
		}
		info = taifengInf.getInfoId().intValue();
		shikuang = taifengInf.getShikuangId().intValue();
		yubao = taifengInf.getYubaoId().intValue();

		InfManager infManagerInfo = SearchDao.getInfManager(conn, info);
		InfManager infManagerShiKuang = SearchDao.getInfManager(conn, shikuang);
		InfManager infManagerYuBao = SearchDao.getInfManager(conn, yubao);
		// All three interfaces must be configured; if any is missing, the task ends with an error
		// message and no calls are made.
		if (infManagerInfo == null || infManagerShiKuang == null
				|| infManagerYuBao == null) {
			LOG.error("获取接口管理表失败!");
			try {
				conn.close();
			} catch (SQLException e) {
				LOG.error("数据库连接关闭失败!", e);
			}
			taskResult.setErrMsg("获取接口管理表失败!");
			return taskResult;
		}

		infoId = infManagerInfo.getInterfaceId();
		shikuangId = infManagerShiKuang.getInterfaceId();
		yubaoId = infManagerYuBao.getInterfaceId();
		try {
			conn.close();
		} catch (SQLException e) {
			LOG.error("数据库连接关闭失败!", e);
		}

		String inJson = infConf.getSearchConf().getIn();
		List<InfParam> infParams = Utils.createInParams(inJson, null);// 接口参数

		call(infConf, infParams.get(0), taskResult);

		return taskResult;
	}

	/**
	 * @param infConf
	 *            接口配置
	 * @param param
	 *            单个接口参数
	 * @param taskResult
	 *            任务结果
	 * @return TaskResult
	 */
	public TaskResult call(InfConf infConf, InfParam param,
			TaskResult taskResult) {

		// The storm list result is read from index 0, so the task result should hold no earlier
		// results.
		param.setInterfaceId(infoId);
		InfCall.invoke(infConf, param, taskResult);// 获取台风列表信息
		// Both values must be present in the conf map, because doInf1 takes them as primitive
		// ints.
		Integer days = MapUtils.getInteger(param.getConfMap(), "days");
		Integer tfNum = MapUtils.getInteger(param.getConfMap(), "tfNum");
		// 过滤台风列表信息
		Map<String, String> stormIds = doInf1(taskResult.getInfResults().get(0)
				.getResponse(), days, tfNum);

		// 循环调用实时和预报接口
		Iterator iter = stormIds.keySet().iterator();
		// The map is a HashMap, so storms are visited in no fixed order.
		while (iter.hasNext()) {
			String key = (String) iter.next();
			String value = stormIds.get(key);
			String[] values = value.split(",");
			String stormName = values[0];
			String stormIntlid = values[1];
			// The same param is reused for every storm, so tsid and the later keys are overwritten
			// rather than reset.
			param.getInMap().put("tsid", key);// 编码字符串
			// 调用实时接口
			param.setInterfaceId(shikuangId);
			InfCall.invoke(infConf, param, taskResult);
			// 调用预报接口
			param.setInterfaceId(yubaoId);
			InfCall.invoke(infConf, param, taskResult);
			// 转换入库（数据类/业务类）
			param.getInMap().put("StormName", stormName);
			param.getInMap().put("intlid", stormIntlid);
			ConverUtils.converData(infConf, param, taskResult);
			try {// 删除本次实况/预报接口返回记录，保留台风列表记录
				// Index 1 is removed twice because the list shifts after the first removal; this
				// drops the realtime and forecast results and keeps the list result.
				taskResult.getInfResults().remove(1);
				taskResult.getInfResults().remove(1);
			} catch (Exception e) {
				taskResult.setErrMsg(new StringBuilder("获取实况/预报接口返回数据失败！")
						.append(e.getMessage()).toString());
			}
		}
		return taskResult;
	}// end of call()

	/**
	 * 过滤条件1：days天内的时间 过滤条件2：编码 tfNum：符合条件的记录数 TSENAME TSID INTLID
	 * CRTTIME:yyyy-MM-dd
	 */
	public Map<String, String> doInf1(String data, int days, int tfNum) {

		// The result maps TSID to "TSENAME,INTLID", which the caller splits on the comma.
		Map<String, String> storms = new HashMap<String, String>(); // 用来存储台风名称、台风id
		Map<String, Object> map = null;
		try {
			map = ConverUtils.unescapeJsonToHashMap(data);
		} catch (Exception e) {
			LOG.error("unescpaseJson to map error, \r\n{}", data, e);
		}
		List<Map<String, Object>> listMap = (List<Map<String, Object>>) map
				.get("DATA");
		int tfCount = 0;// 过滤条件1数量
		for (Map<String, Object> mapt : listMap) {
			// At most tfNum storms are kept; e.g. with tfNum 2, the third one stops the loop.
			if (tfCount >= tfNum) {
				break;
			}
			try {
				String crttime = mapt.get("CRTTIME").toString();
				Date crt = DateUtils.parses(crttime, "yyyy-MM-dd");
				// The cutoff is today minus days, truncated to midnight by formatting and
				// reparsing; with days 3, a storm created three calendar days ago still passes.
				Date exday = DateUtils.addDays(new Date(), -days);// 查询起始时间
				String bf = DateUtils.format(exday, "yyyy-MM-dd");
				Date before = DateUtils.parse(bf, "yyyy-MM-dd");
				if (crt.getTime() >= before.getTime()) {// 判断是否在days天内
					String values = mapt.get("TSENAME").toString();
					// Records with an empty name are skipped and do not count toward tfNum; a
					// repeated TSID overwrites the earlier entry but still counts.
					if (values != null && !"".equals(values)) {
						values += "," + mapt.get("INTLID").toString();
						storms.put(mapt.get("TSID").toString(), values);
						tfCount++;
					}
				}
			} catch (ParseException e) {
				LOG.error("时间范围过滤失败!", e);
			}
		}
		return storms;
	}
}

/*
 * Collects the outcome of one task run: its id, cron expression, state, an error message, and one
 * InfResult appended for each interface call.
 */
package com.solretec.weather.bean.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务执行结果，每次接口调用追加一个InfResult
 */
public class TaskResult {
	private long taskId;
	private String cron;
	//0 未完成 99 不支持类型
	private int state;
	private String errMsg;
	/**
	 * Created empty and exposed only through getInfResults, so callers append to this list
	 * directly.
	 */
	private List<InfResult> infResults = new ArrayList<InfResult>();

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public void setCron(String cron) {
		this.cron = cron;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public List<InfResult> getInfResults() {
		return infResults;
	}
}

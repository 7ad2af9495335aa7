package com.solretec.weather.bean.vo;

import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.InfManager;
import com.solretec.weather.bean.po.SearchConf;

import java.util.List;

/**
 * Holder for one interface's search config, its output formats and the interface record; the
 * constructor stores the given references as passed, including nulls.
 */
public class InfConf {
	private SearchConf serachConf;
	
	private List<Dataformat> dfs;
	
	private InfManager inf;
	
	public InfConf(SearchConf serachConf, List<Dataformat> dfs, InfManager inf){
		setSerachConf(serachConf);
		setDfs(dfs);
		setInf(inf);
	}

	public List<Dataformat> getDfs() {
		return dfs;
	}

	public void setDfs(List<Dataformat> dfs) {
		this.dfs = dfs;
	}

	public SearchConf getSerachConf() {
		return serachConf;
	}

	public void setSerachConf(SearchConf serachConf) {
		this.serachConf = serachConf;
	}

	public InfManager getInf() {
		return inf;
	}

	public void setInf(InfManager inf) {
		this.inf = inf;
	}
	
	
}

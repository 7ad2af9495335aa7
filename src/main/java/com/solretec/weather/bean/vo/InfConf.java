/*
 * Bundles one SearchConf, a list of Dataformat entries and an InfManager into a single value,
 * which ICVData.excute receives as its configuration argument. The constructor stores all three
 * through the setters, so any rule later put in a setter also applies at construction.
 */
package com.solretec.weather.bean.vo;

import com.solretec.weather.bean.po.Dataformat;
import com.solretec.weather.bean.po.InfManager;
import com.solretec.weather.bean.po.SearchConf;

import java.util.List;

public class InfConf {
	private SearchConf searchConf;
	
	private List<Dataformat> dfs;
	
	private InfManager inf;
	
	public InfConf(SearchConf searchConf, List<Dataformat> dfs, InfManager inf){
		setSearchConf(searchConf);
		setDfs(dfs);
		setInf(inf);
	}

	public List<Dataformat> getDfs() {
		return dfs;
	}

	public void setDfs(List<Dataformat> dfs) {
		this.dfs = dfs;
	}

	public SearchConf getSearchConf() {
		return searchConf;
	}

	public void setSearchConf(SearchConf searchConf) {
		this.searchConf = searchConf;
	}

	public InfManager getInf() {
		return inf;
	}

	public void setInf(InfManager inf) {
		this.inf = inf;
	}
	
	
}

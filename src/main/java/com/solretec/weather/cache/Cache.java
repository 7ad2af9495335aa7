package com.solretec.weather.cache;

import com.solretec.weather.bean.po.EnumTbl;
import com.solretec.weather.bean.po.Ftp;
import com.solretec.weather.bean.po.Task;
import com.solretec.weather.bean.vo.Msg;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

/** 
 * 说明：系统缓存类，全局对象
 *
 */
public class Cache {
	
	//任务存储集合
    public static Map<Long, Task> taskMap = new Hashtable<Long, Task>();
    
    //ftp存储集合
    public static ArrayBlockingQueue<Ftp> ftps = new ArrayBlockingQueue<Ftp>(64);
    
    //枚举类型缓存
    public static Map<String,List<EnumTbl>> enumMaps = new HashMap<String,List<EnumTbl>>();
    
    //原始表入库sql缓存
    public static ArrayBlockingQueue<String> sqls = new ArrayBlockingQueue<String>(2048);
    
    //邮件缓存
    public static ArrayBlockingQueue<Msg> msgs = new ArrayBlockingQueue<Msg>(64);
    
}

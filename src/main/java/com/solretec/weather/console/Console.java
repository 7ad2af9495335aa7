/*
 * Routes console commands to three background workers, whose singletons (SyncDBEnum, TaskThread,
 * DataReportThread) each Console holds. execute dispatches on the command string, and only start
 * acts, setting all three workers' state to true. getInstance lazily creates one shared Console.
 */
package com.solretec.weather.console;

import com.solretec.frame.isp.bean.Command;
import com.solretec.weather.services.DataReportThread;
import com.solretec.weather.services.SyncDBEnum;
import com.solretec.weather.services.TaskThread;

import java.util.Date;

/** 
 * 说明：控制台数据处理逻辑
 *
 */
public class Console {
	private SyncDBEnum sync = SyncDBEnum.getInstance();
	private TaskThread task = TaskThread.getInstance();
	private DataReportThread report = DataReportThread.getInstance();
	/**
	 * volatile so that the double-checked locking in getInstance cannot publish the reference
	 * before the field initialisers have run.
	 */
	private static volatile Console con = null;
	
	public String start(Command cmd){
        sync.setState(true);
        task.setState(true);
        report.setState(true);
        return null;
    }
    
    public String stop(Command cmd){
        
        return null;
    }
    
    public String getState(Command cmd){
        
        return null;
    }
    
    public String syncDBConf(Command cmd){
        
        return null;
    }
    public static Console getInstance(){
        if(con == null){
            synchronized(Console.class) {
                if(con == null){
                    con = new Console();
                }
            }
        }
        return con;
    }
    
    /**
     * 根据命令字调用不同的指令，仅start会被执行，其余已知命令不做处理
     * @param command   命令
     */
	public void execute(Command command) {
		String cmd = command.getCmd();
        // Locks the same monitor as getInstance, so commands run one at a time. Known non-start
        // commands leave the Command unchanged; any other string gets result code 2, an
        // unsupported-command description and an end time.
        synchronized(Console.class){
            if("start".equals(cmd)){
                start(command);
            } else if(!"stop".equals(cmd) && !"reStart".equals(cmd) && !"getState".equals(cmd)
                    && !"syncDBConf".equals(cmd)) {
                command.setRecode(2);
                command.setRedesc("命令不支持");
                command.setEt(new Date());
            }
        }
	}

}

/*
 * Lists each task attribute with two column names, one for the activity side and one for the
 * statistic side, plus the Java type its values take. ActivityTask setters refer to these
 * constants through @DBTaskField, so a constant's getters give the column to read and the class to
 * expect for that setter.
 */
package com.norvoria.server.api.data;

import java.sql.Timestamp;

public enum TaskField
{
    /**
     * Arguments are activity column, statistic column and type; activity names use the EH_ prefix
     * and statistic names use AH_, apart from the "0" entries and the EJPP_/AJPP_ pair.
     */
    OBJECT_NAME("EH_Name", "AH_Name", String.class),
    OBJECT_TYPE("EH_Otype", "AH_OType", String.class),
    ACTIVATION_TIME("EH_ActivationTime","AH_Timestamp1",Timestamp.class),
    AGENT_NAME("EH_HostDst", "AH_HostDst", String.class),
    PARENT_PROCESSOR_RUNID("EH_ParentPrc", "AH_ParentPrc", Integer.class),
    STATUS_WITHIN_PARENT("EJPP_Status", "AJPP_Status", Integer.class),
    CONTAINER_TYPE("EH_ContainerType","AH_ContainerType", String.class),
    STARTED_BY_AE("EH_StartUC4", "AH_StartUC4", Integer.class),
    COMMENT_FLAG("EH_CmtFlag","AH_CmtFlag", Integer.class),
    CLIENT("EH_Client","AH_Client", Integer.class),
    END_TIME("EH_EndTime", "AH_Timestamp4", Timestamp.class),
    START_TIME("EH_StartTime", "AH_Timestamp2", Timestamp.class),
    USER_ID("EH_USR_Idnr","AH_USR_Idnr", Integer.class),
    /**
     * The statistic column is the plain string "0" here and for PROCESSOR_TASK.
     */
    MODIFICATION_USER_ID("EH_ModUserIdnr", "0", Integer.class),
    RESTART_COUNT("EH_Restart","AH_Restart", Integer.class),
    PLATFORM("EH_HostAttrType", "AH_HostAttrTypeD", String.class),
    TREE_PARENT("EH_ParentHir", "AH_ParentHir", Integer.class),
    TOP_ID("EH_TopNr", "AH_TopNr", Integer.class),
    PERIOD_DESCRIPTION("EH_Description", "AH_Description", String.class),
    REMOTE_STATUS_INSERT("EH_RemoteStatusIns","AH_RemoteStatusIns",String.class),
    PROCESSOR_TASK("EH_ProcFlag", "0", Integer.class),
    REMOTE_STATUS_ID("EH_RemoteStatus", "AH_RemoteStatus", Integer.class),
    CPU_TIME("EH_CpuTime", "AH_CpuTime", Integer.class),
    RESOURCE("EH_Resource", "AH_Resource", Integer.class),
    QUEUE("EH_Queue", "AH_Queue", String.class),
    PROCESS_ID("EH_ProcessId", "AH_ProcessId", String.class),
    START_TYPE("EH_StartType", "AH_SType", String.class),
    STATUS("EH_Status", "AH_Status", Integer.class),
    RUNID("EH_AH_Idnr", "AH_Idnr", Integer.class), 
    PRIORITY("EH_UC4Priority", "AH_UC4Priority", Integer.class),
    LOGIN("EH_LoginDst", "AH_LoginDst", String.class),
    ALIAS_NAME("EH_Alias", "AH_Alias", String.class),
    ARCHIVE_KEY2("EH_Archive2", "AH_Archive2", String.class),
    ARCHIVE_KEY1("EH_Archive1", "AH_Archive1", String.class),
    ;
    
    private final String statisticColumn;
    private final String activityColumn;
    private final Class<?> type;
    
     
    /**
     * Parameters come activity first, the reverse of the field declaration order; swapping them
     * would silently exchange the two column names for every constant.
     */
    TaskField(String activityColumn, String statisticColumn, Class<?> type)
    {
        this.activityColumn = activityColumn;
        this.statisticColumn = statisticColumn;
        this.type = type;
    }


    public String getStatisticColumn()
    {
        return statisticColumn;
    }
    
    public String getActivityColumn()
    {
        return activityColumn;
    }
    
    public Class<?> getType()
    {
        return type;
    } 
    
}

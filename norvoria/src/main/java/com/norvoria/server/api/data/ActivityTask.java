/*
 * Holds one task row as a mutable bean in which each field keeps its Java default (0, false or
 * null) until a setter fills it. Setters marked with @DBTaskField name the TaskField whose
 * activity or statistic column supplies the value, so the mapping for each setter can be read at
 * runtime. The other setters, such as those for runtime seconds, local time strings and user
 * names, are filled by callers instead. The getters marked @XmlTransient keep client, user ID and
 * both Timestamps out of XML, while the string local times and user names stay bound as XML
 * properties. Two flag columns arrive as ints and are turned into booleans by
 * createStartedByAEFlag and createCommentFlag.
 */
package com.norvoria.server.api.data;

import java.sql.Timestamp;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Every TaskField mapping sits on a setter rather than a field, so a column value reaches its
 * field only through that setter, including conversions such as the int-to-boolean flag methods.
 */
public class ActivityTask
{
	private String objectType;
	private int runID;
	private String name;
	private String alias;
	private String login;
	private String archiveKey1;
	private String archiveKey2;
	private int priority;
	private int status;
	private String host;
	private int parentProcessorRunID;
	private String startType;
	private String processID;
	private String queue;
	private int resource;
	private int cpuTime;
	private int remoteStatusNumber;
	private String remoteStatusInsert;
	private String description;
	private int hirarchicalParent;
	private String hostAttributeType;
	private int restart;
	private int modificationUserID;
	private String modificationUserName;
	private int userID;
	private String userName;
	private Timestamp startTime;
	private Timestamp endTime;
	private String localStartTime;
	private String localEndTime;
	private int runtimeSeconds;
	private int client;
	/**
	 * True only after createCommentFlag receives a positive int or setComment(true) is called;
	 * whichever of the two runs last decides the value.
	 */
	private boolean comment;
	/**
	 * Set either directly or from STARTED_BY_AE through createStartedByAEFlag; the last call wins.
	 */
	private boolean monitoredTask;
	private String containerType;
	private int statusWithinParent;
	/**
	 * Kept as the raw int from PROCESSOR_TASK, unlike the comment and monitored flags, which are
	 * converted to boolean.
	 */
	private int processorTaskFlag;
	
	public int getStatusWithinParent()
    {
        return statusWithinParent;
    }
	
	/**
	 * STATUS_WITHIN_PARENT is the one mapping whose columns use the EJPP_/AJPP_ prefixes instead
	 * of EH_/AH_.
	 */
	@DBTaskField(TaskField.STATUS_WITHIN_PARENT)
	public void setStatusWithinParent(int statusWithinParent)
    {
        this.statusWithinParent = statusWithinParent;
    }
	
	public int getProcessorTaskFlag()
    {
        return processorTaskFlag;
    }

	@DBTaskField(TaskField.PROCESSOR_TASK)
    public void setProcessorTaskFlag(int processorTaskFlag)
    {
        this.processorTaskFlag = processorTaskFlag;
    }

    public String getContainerType()
    {
        return containerType;
    }

    @DBTaskField(TaskField.CONTAINER_TYPE)
    public void setContainerType(String containerType)
    {
        this.containerType = containerType;
    }

    public boolean isMonitoredTask()
    {
        return monitoredTask;
    }
    
    /**
     * Paired with isMonitoredTask, this is the property XML binding sees; createStartedByAEFlag
     * has no set prefix, so it is not part of that pair.
     */
    public void setMonitoredTask(boolean monitoredTask)
    {
        this.monitoredTask = monitoredTask;
    }
    
    // A task whose "started by AE" flag is 0 counts as monitored.
    @DBTaskField(TaskField.STARTED_BY_AE)
    public void createStartedByAEFlag(int flag)
    {
        // Only an exact 0 gives true: 1, 2 or -1 all give false.
        this.monitoredTask = flag == 0;
    }

    public boolean isComment()
    {
        return comment;
    }

    /**
     * Uses > 0 rather than != 0, so a negative flag such as -1 leaves comment false while 1 or 5
     * makes it true; this is the opposite sense from createStartedByAEFlag, where 0 is the true
     * case.
     */
    @DBTaskField(TaskField.COMMENT_FLAG)
    public void createCommentFlag(int flag)
    {
        this.comment = flag > 0;
    }
    
    public void setComment(boolean comment)
    {
        this.comment = comment;
    }
    
    /**
     * Hidden from XML even though the value is still filled from the CLIENT column.
     */
    @XmlTransient
    public int getClient()
    {
        return client;
    }

    @DBTaskField(TaskField.CLIENT)
    public void setClient(int client)
    {
        this.client = client;
    }
    
    public int getRuntimeSeconds()
    {
        return runtimeSeconds;
    }

    /**
     * No TaskField is tied to runtime seconds, so it stays 0 unless a caller sets it.
     */
    public void setRuntimeSeconds(int runtimeSeconds)
    {
        this.runtimeSeconds = runtimeSeconds;
    }
    
    public String getLocalStartTime()
    {
        return localStartTime;
    }
    
    /**
     * The local time strings are independent of startTime and endTime: setting one never changes
     * the other.
     */
    public void setLocalStartTime(String localStartTime)
    {
        this.localStartTime = localStartTime;
    }
    
    public String getLocalEndTime()
    {
        return localEndTime;
    }
    
    public void setLocalEndTime(String localEndTime)
    {
        this.localEndTime = localEndTime;
    }
    
    /**
     * The Timestamp stays out of XML; only the local time strings are bound there.
     */
    @XmlTransient
    public Timestamp getStartTime()
    {
        return startTime;
    }

    @DBTaskField(TaskField.START_TIME)
    public void setStartTime(Timestamp startTime)
    {
        this.startTime = startTime;
    }

    @XmlTransient
    public Timestamp getEndTime()
    {
        return endTime;
    }

    @DBTaskField(TaskField.END_TIME)
    public void setEndTime(Timestamp endTime)
    {
        this.endTime = endTime;
    }
    /**
     * The numeric user ID is hidden from XML, while userName, which no column fills, stays bound.
     */
    @XmlTransient
    public int getUserID()
    {
        return userID;
    }
    
    @DBTaskField(TaskField.USER_ID)
    public void setUserID(int userID)
    {
        this.userID = userID;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    public String getModificationUserName()
    {
        return modificationUserName;
    }

    /**
     * Unmapped, like userName; only the numeric modification user ID comes from a column.
     */
    public void setModificationUserName(String modificationUserName)
    {
        this.modificationUserName = modificationUserName;
    }

    public int getModificationUserID()
    {
        return modificationUserID;
    }
    
    /**
     * Like PROCESSOR_TASK, MODIFICATION_USER_ID has the string "0" as its statistic column rather
     * than an AH_ name.
     */
    @DBTaskField(TaskField.MODIFICATION_USER_ID)
    public void setModificationUserID(int modificationUserID)
    {
        this.modificationUserID = modificationUserID;
    }
    
    public int getRestart()
    {
        return restart;
    }

    @DBTaskField(TaskField.RESTART_COUNT)
    public void setRestart(int restart)
    {
        this.restart = restart;
    }
    
    

    public String getHostAttributeType()
    {
        return hostAttributeType;
    }

    /**
     * Filled from PLATFORM, whose statistic column name ends in D, unlike its activity column.
     */
    @DBTaskField(TaskField.PLATFORM)
    public void setHostAttributeType(String hostAttributeType)
    {
        this.hostAttributeType = hostAttributeType;
    }
    
    public int getHirarchicalParent()
    {
        return hirarchicalParent;
    }

    /**
     * Filled from TREE_PARENT; parentProcessorRunID is a separate value taken from
     * PARENT_PROCESSOR_RUNID.
     */
    @DBTaskField(TaskField.TREE_PARENT)
    public void setHirarchicalParent(int hirarchicalParent)
    {
        this.hirarchicalParent = hirarchicalParent;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * Filled from PERIOD_DESCRIPTION.
     */
    @DBTaskField(TaskField.PERIOD_DESCRIPTION)
    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getRemoteStatusNumber()
    {
        return remoteStatusNumber;
    }
    
    @DBTaskField(TaskField.REMOTE_STATUS_ID)
    public void setRemoteStatusNumber(int remoteStatusNumber)
    {
        this.remoteStatusNumber = remoteStatusNumber;
    }


    public String getRemoteStatusInsert()
    {
        return remoteStatusInsert;
    }

    @DBTaskField(TaskField.REMOTE_STATUS_INSERT)
    public void setRemoteStatusInsert(String remoteStatusInsert)
    {
        this.remoteStatusInsert = remoteStatusInsert;
    }
    
    public int getCpuTime()
    {
        return cpuTime;
    }
    

    @DBTaskField(TaskField.CPU_TIME)
    public void setCpuTime(int cpuTime)
    {
        this.cpuTime = cpuTime;
    }


    public int getResource()
    {
        return resource;
    }

    @DBTaskField(TaskField.RESOURCE)
    public void setResource(int resource)
    {
        this.resource = resource;
    }

    public String getQueue()
    {
        return queue;
    }

    
    @DBTaskField(TaskField.QUEUE)
    public void setQueue(String queue)
    {
        this.queue = queue;
    }

    public String getProcessID()
    {
        return processID;
    }

    @DBTaskField(TaskField.PROCESS_ID)
    public void setProcessID(String processID)
    {
        this.processID = processID;
    }
    
    public String getStartType()
    {
        return startType;
    }

    @DBTaskField(TaskField.START_TYPE)
    public void setStartType(String startType)
    {
        this.startType = startType;
    }

    public int getParentProcessorRunID()
    {
        return parentProcessorRunID;
    }

    @DBTaskField(TaskField.PARENT_PROCESSOR_RUNID)
    public void setParentProcessorRunID(int parentProcessorRunID)
    {
        this.parentProcessorRunID = parentProcessorRunID;
    }

    public String getHost()
    {
        return host;
    }
    
    /**
     * The host name comes from AGENT_NAME (EH_HostDst / AH_HostDst).
     */
    @DBTaskField(TaskField.AGENT_NAME)
    public void setHost(String host)
    {
        this.host = host;
    }
    
    public String getObjectType()
    {
        return objectType;
    }
    
    @DBTaskField(TaskField.OBJECT_TYPE)
    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }
    
    public int getRunID()
    {
        return runID;
    }
    
    /**
     * RUNID reads EH_AH_Idnr on the activity side but AH_Idnr on the statistic side.
     */
    @DBTaskField(TaskField.RUNID)
    public void setRunID(int runID)
    {
        this.runID = runID;
    }
    
    public String getName()
    {
        return name;
    }
    
    @DBTaskField(TaskField.OBJECT_NAME)
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getAlias()
    {
        return alias;
    }
    
    @DBTaskField(TaskField.ALIAS_NAME)
    public void setAlias(String alias)
    {
        this.alias = alias;
    }
    
    public String getLogin()
    {
        return login;
    }
    
    @DBTaskField(TaskField.LOGIN)
    public void setLogin(String login)
    {
        this.login = login;
    }
    
    public String getArchiveKey1()
    {
        return archiveKey1;
    }
    
    @DBTaskField(TaskField.ARCHIVE_KEY1)
    public void setArchiveKey1(String archiveKey1)
    {
        this.archiveKey1 = archiveKey1;
    }
    
    public String getArchiveKey2()
    {
        return archiveKey2;
    }
    
    @DBTaskField(TaskField.ARCHIVE_KEY2)
    public void setArchiveKey2(String archiveKey2)
    {
        this.archiveKey2 = archiveKey2;
    }
    
    public int getPriority()
    {
        return priority;
    }
    
    @DBTaskField(TaskField.PRIORITY)
    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int getStatus()
    {
        return status;
    }

    @DBTaskField(TaskField.STATUS)
    public void setStatus(int status)
    {
        this.status = status;
    }
    
    

}

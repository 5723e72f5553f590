/*
 * Wraps a list of ActivityTask objects as the XML root element tasks, with each entry written as a
 * task element through direct field access. Iteration and size treat a null list as empty, so an
 * instance built by the no-argument constructor yields zero tasks instead of failing.
 */
package com.norvoria.server.api.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "tasks")
@XmlAccessorType(value = XmlAccessType.FIELD)
public class FilteredTasks implements Iterable<ActivityTask>
{
    @XmlElement(name = "task")
    private ArrayList<ActivityTask> list;

    /**
     * Lets JAXB create instances; list stays null until unmarshalling sets it.
     */
    FilteredTasks()
    {
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show through here.
     */
    public FilteredTasks(ArrayList<ActivityTask> list)
    {
        this.list = list;
    }

    @Override
    public Iterator<ActivityTask> iterator()
    {
        if (list == null)
        {
            return new Iterator<ActivityTask>()
            {

                @Override
                public boolean hasNext()
                {
                    return false;
                }

                @Override
                public ActivityTask next()
                {
                    throw new NoSuchElementException();
                }

                @Override
                public void remove()
                {
                    // Throws because this iterator never hands out an element that could be
                    // removed.
                    throw new NoSuchElementException();                   
                }
            };
        }
        return list.iterator();
    }

    public int size()
    {
        if (list == null)
        {
            return 0;
        }
        return list.size();
    }
}

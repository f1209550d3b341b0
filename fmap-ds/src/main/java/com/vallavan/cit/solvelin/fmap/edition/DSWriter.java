/*
 * Adapts a dynamic segmentation driver to the editing writer interfaces. Almost every call is
 * forwarded to the writer of the driver's events driver, which the constructor fetches once. When
 * that writer is null, the queries answer false or null and initialize, preProcess, process and
 * postProcess do nothing, so no edit is written and no error is raised. Only the name and the
 * geometry check are answered here instead of being forwarded.
 */
package com.vallavan.cit.solvelin.fmap.edition;

import com.vallavan.cit.solvelin.fmap.drivers.DSDriver;
import com.vallavan.cit.solvelin.fmap.drivers.ITableDefinition;

import java.util.Properties;

public class DSWriter implements IWriter, ISpatialWriter
{
	private DSDriver driver= null;
	private IWriter eventsWriter = null;

	public
	DSWriter(DSDriver driver)
	{
		this.driver=driver;
		// The events writer is read once. A null driver or a null events driver makes this throw a
		// NullPointerException, and a writer the events driver hands out later is never picked up.
		eventsWriter = driver.getEventsDriver().getIWriter();
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#canAlterTable()
	 */
	public boolean canAlterTable()
	{
		// A null events writer means the table cannot be altered. Every query below uses the same
		// null guard with false as its fallback.
		if (eventsWriter!=null)
			return eventsWriter.canAlterTable();
		else
			return false;

	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#canSaveEdits()
	 */
	public boolean canSaveEdits()
	{
		if (eventsWriter !=null)
			return eventsWriter.canSaveEdits();
		else
			return false;
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#canWriteAttribute(int)
	 */
	public boolean canWriteAttribute(int sqlType)
	{
		if (eventsWriter !=null)
			return eventsWriter.canWriteAttribute(sqlType);
		else
			return false;
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#getCapability(java.lang.String)
	 */
	public String getCapability(String capability)
	{
		// With no events writer this returns null rather than an empty string, so callers must
		// check for it.
		if (eventsWriter != null)
			return eventsWriter.getCapability(capability);
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#getTableDefinition()
	 */
	public ITableDefinition getTableDefinition()
	{
		if (eventsWriter !=null)
			return eventsWriter.getTableDefinition();
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#initialize(com.vallavan.cit.solvelin.fmap.drivers.ITableDefinition)
	 */
	public void initialize(ITableDefinition tableDefinition) throws EditionException
	{
		// Without an events writer, initialization silently does nothing instead of throwing
		// EditionException.
		if (eventsWriter !=null)
			eventsWriter.initialize(tableDefinition);
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#isWriteAll()
	 */
	public boolean isWriteAll()
	{
		if (eventsWriter !=null)
			return eventsWriter.isWriteAll();
		else
			return false;
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#postProcess()
	 */
	public void postProcess() throws EditionException
	{
		if (eventsWriter !=null)
			eventsWriter.postProcess();
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#preProcess()
	 */
	public void preProcess() throws EditionException
	{
		if (eventsWriter !=null)
			eventsWriter.preProcess();
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#process(com.vallavan.cit.solvelin.fmap.edition.IRowEdited)
	 */
	public void process(IRowEdited row) throws EditionException
	{
		// Each row is passed unchanged to the events writer. With no writer, rows are dropped
		// without any error.
		if (eventsWriter !=null)
			eventsWriter.process(row);
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#setCapabilities(java.util.Properties)
	 */
	public void setCapabilities(Properties capabilities)
	{
		if (eventsWriter !=null)
			eventsWriter.setCapabilities(capabilities);

	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.edition.IWriter#getName()
	 */
	public String getName()
	{
		// The name is fixed here and is not taken from the events writer.
		return "Dynamic Segmentation Writer";
	}

	public boolean canWriteGeometry(int gvSIGgeometryType)
	{
		// Every geometry type is accepted without asking the events writer, unlike the attribute
		// check above.
		return true;
	}


}

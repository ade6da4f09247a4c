/*
 * Holds a level's grid rows and columns and a cover style index, all assigned by the constructor.
 */
package com.obtaro.kidsmemoryfruit;

public class LevelSettings 
{
	public int numRows;
	public int numCols;
	
	public int coverStyleIndex;
	
	public LevelSettings(
			int pNumRows, 
			int pNumCols,
			int pCoverStyleIndex)
	{
		numRows = pNumRows;
		numCols = pNumCols;
		coverStyleIndex = pCoverStyleIndex;
	}
}

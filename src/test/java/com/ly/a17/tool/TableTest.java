/*
 * Checks the game's data tables through Table's static API. findData turns a table id into a slot,
 * and getData and getString read cells by row and column. getDateLength gives a table's row count
 * and getDateRow its column count. One test reads known cells. The other follows every link cell
 * from table to table and collects each asset path that cannot be opened. It fails once at the end
 * with the full list rather than at the first gap.
 */
package com.ly.a17.tool;

import com.ly.a17.GameTestBase;
import com.nordelor.android.framework.COpenGL2DActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.ly.a17.tool.Table.*;
import static org.junit.Assert.*;

public class TableTest extends GameTestBase
{
	/**
	 * A TreeSet keeps the failed paths sorted and unique, so the final message lists them in a
	 * stable order.
	 */
	private final Set<String> missing = new TreeSet<String>();

	/** Table cells: row and column counts, numbers (negative too) and UTF-8 strings. */
	@Test
	public void readsNumberAndStringCells()
	{
		int t = findData(0x6000000);
		// A second lookup of the same id must give the same slot.
		assertSame(t, findData(0x6000000));
		assertArrayEquals(new int[]{50, 10}, new int[]{getDateLength(t), getDateRow(t)});
		assertEquals("中央", getString(t, 0, 0));
		assertEquals("CHUO", getString(t, 0, 1));
		assertEquals("布鲁克林", getString(t, 7, 0));
		// Cell 0,6 is a link value: table id in the top byte, row in the low 24 bits, e.g.
		// 0xc000000 is table 0xc000000, row 0.
		assertArrayEquals(new int[]{191, 95, 0xc000000}, new int[]{getData(t, 0, 3), getData(t, 0, 4), getData(t, 0, 6)});
		int guns = findData(0);
		assertEquals("AAT-52", getString(guns, 6, 0));
		assertEquals(20000, getData(guns, 9, 9));
		// Cells can be negative; -1 is the value the walk below treats as an empty cell.
		assertEquals(-1, getData(findData(0x5000000), 4, 7));
	}

	private void asset(String kind, int id)
	{
		// Builds kind/hexid.kind, e.g. kind png with id 0x7000045 gives png/7000045.png; the
		// stream is opened and closed only to prove the asset exists.
		String p = kind + "/" + Integer.toHexString(id) + "." + kind;
		try
		{
			COpenGL2DActivity.inst.getAssets().open(p).close();
		}
		catch(IOException e)
		{
			missing.add(p);
		}
	}

	/** Follows a link cell (table id | row) as the game does and returns {slot, row}. */
	private int[] link(int v)
	{
		// Shifting right then left by 24 clears the row bits, e.g. 0x6000012 gives table 0x6000000
		// and row 0x12; the row must be below that table's row count.
		int t = findData(v >> 24 << 24);
		assertTrue(Integer.toHexString(v), (v & 0xffffff) < getDateLength(t));
		return new int[]{t, v & 0xffffff};
	}

	private void sprite(int v)
	{
		// The linked row holds the png id in column 0 and the sprite file id in column 1.
		int[] r = link(v);
		asset("png", getData(r[0], r[1], 0));
		asset("sprite", getData(r[0], r[1], 1));
	}

	/** Every link resolves, every stage reaches its level info and spawn line, every named asset opens, six level ids per big level. */
	@Test
	public void everyLinkAndNamedAssetResolves()
	{
		int guns = findData(0), big = findData(0x5000000), small = findData(0x6000000), mons = findData(0x2000000);
		for(int i = 0; i < 10; i++)
		{
			// Gun rows 0 to 9: images in columns 10, 19 and 20, sounds in 17 and 18, sprite links
			// in 11 and 14.
			for(int c : new int[]{10, 19, 20})
				asset("png", getData(guns, i, c));
			asset("ogg", getData(guns, i, 17));
			asset("ogg", getData(guns, i, 18));
			sprite(getData(guns, i, 11));
			sprite(getData(guns, i, 14));
		}
		for(int i = 0; i < 5; i++)
		{
			for(int c : new int[]{3, 4, 10})
				asset("png", getData(big, i, c));
			// Collects column 5 of each stage row whose column 2 is this big level. Sorted, they
			// must be exactly 6i to 6i+5; e.g. level 1 owns 6 to 11, none missing or repeated.
			List<Integer> ids = new ArrayList<Integer>();
			for(int r = 0; r < 50; r++)
				if(getData(small, r, 2) == i)
					ids.add(getData(small, r, 5));
			Collections.sort(ids);
			assertEquals(List.of(6 * i, 6 * i + 1, 6 * i + 2, 6 * i + 3, 6 * i + 4, 6 * i + 5), ids);
		}
		for(int r = 0; r < getDateLength(small); r++)
		{
			// Each stage links to a level-info row. Its columns 0, 3 and 6 are images unless -1.
			// Column 9 links to a spawn line, whose columns 4, 5, 6 and 8 must each be -1 or a
			// link that resolves.
			int[] info = link(getData(small, r, 6));
			for(int c = 0; c < 9; c += 3)
				if(getData(info[0], info[1], c) != -1)
					asset("png", getData(info[0], info[1], c));
			int[] line = link(getData(info[0], info[1], 9));
			for(int c : new int[]{4, 5, 6, 8})
				if(getData(line[0], line[1], c) != -1)
					link(getData(line[0], line[1], c));
		}
		for(int r = 0; r < getDateLength(mons); r++)
		{
			sprite(getData(mons, r, 7));
			if(getData(mons, r, 11) != -1)
				sprite(getData(mons, r, 11));
			// Sound columns 8 and 9 are required; column 10 is checked only when it is not -1.
			for(int c = 8; c < 11; c++)
				if(c < 10 || getData(mons, r, c) != -1)
					asset("ogg", getData(mons, r, c));
		}
		int zd = findData(0x1b000000);
		sprite(getData(zd, 0, 2));
		sprite(getData(zd, 0, 6));
		// Comparing with "[]" rather than calling isEmpty makes a failure print every missing
		// path.
		assertEquals("[]", missing.toString());
	}
}

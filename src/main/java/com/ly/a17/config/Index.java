/*
 * Gathers the game's shared constants in one interface. These are small code sets for script
 * commands, variable operations, comparison modes, yes/no and on/off flags, monster kinds and
 * level effect kinds, plus a layout description for each data table and long blocks of RES_
 * integer ids. Each of the ten tables is described the same way: a table id, a column count, a row
 * count, one index per column and a byte array holding one TYPE_ code per column, so one column
 * index picks both a cell and how to read it. For each of those tables a RES_ block with the same
 * name part holds exactly as many ids as the table's MAX_ROW. No field is computed from runtime
 * state.
 */
package com.ly.a17.config;

/**
 * Only constant fields, no methods. Every field in an interface is implicitly public, static and
 * final, so the written final keyword adds nothing. Each int here has a literal or constant
 * initializer, which makes it a compile-time constant that Java copies into every class using it.
 * A changed value therefore reaches a using class only after that class is recompiled too. The
 * byte and String arrays are not such constants and are read at run time.
 */
public interface Index {
	
	//////////////////////游戏参数相关定义///////////////////////////
	final int REG_COUNT = 21;	//寄存器的数量
	
	/**
	 * Count of game parameters. At zero, a loop bounded by it runs no times, and a check of the
	 * form index < GAMEPARAM_MAXVALUE fails for every index, including 0.
	 */
	final int GAMEPARAM_MAXVALUE = 0;	//游戏参数总数
	
	/////////////////////游戏开关相关定义////////////////////////
	final int KAIGUAN_GUAN = 0;			//关
	/**
	 * KAI is 1 and GUAN is 0, the same values as SHIFOU_SHI and SHIFOU_FOU below, so a switch
	 * state and a yes/no flag compare equal without conversion. GAMESWITCH_MAXVALUE, the switch
	 * count, is zero, so any bound taken from it admits no switch index at all.
	 */
	final int KAIGUAN_KAI  = 1;			//开
	final int GAMESWITCH_MAXVALUE = 0;	//游戏开关总数
	
	//////////////////////变量操作类型///////////////////////////////////////////
	final int BIANLIANGCAOZUOLEIXING_DAIRU = 0;			//代入
	/**
	 * The five operation codes run from 0 to 4 with no gaps: assignment first, then add, subtract,
	 * multiply and divide. Because they are contiguous from zero they can index a five-slot array
	 * directly. A new operation added at 5 keeps that property, while reusing an existing value
	 * would make two operations indistinguishable to whatever switches on the code.
	 */
	final int BIANLIANGCAOZUOLEIXING_JIA = 1;			//加
	final int BIANLIANGCAOZUOLEIXING_JIAN = 2;			//减
	final int BIANLIANGCAOZUOLEIXING_CHENG = 3;			//乘
	final int BIANLIANGCAOZUOLEIXING_CHU = 4;			//除
	
	//////////////////////比较判断方式///////////////////////////////////////////
	final int PANDUANFANGSHI_DENGYU = 0;			//等于
	/**
	 * Comparison modes, contiguous from 0 to 4: equal, greater-or-equal, greater, less-or-equal,
	 * less. Worked case: comparing 5 with 5 passes under modes 0, 1 and 3 and fails under 2 and 4.
	 * Comparing 6 with 5 passes under 1 and 2 only. There is no code for not-equal in this set.
	 */
	final int PANDUANFANGSHI_DAYUDENGYU = 1;		//大于等于
	final int PANDUANFANGSHI_DAYU = 2;				//大于
	final int PANDUANFANGSHI_XIAOYUDENGYU = 3;		//小于等于
	final int PANDUANFANGSHI_XIAOYU = 4;			//小于
	
	////////////////////////是否///////////////////////////////////////////////
	final int SHIFOU_FOU = 0;				//否
	/**
	 * Yes/no flag values, 0 for no and 1 for yes. Several TYPE_ENUM table columns have SHIFOU in
	 * their names: MORENSHIFOUJIESUO in the weapon table, SHIFOUSHIBOSS in the monster attribute
	 * table, and SHIFOUSHIGENZONGZIDAN and SHIFOUYOUMIAOZHUNTUBIAO in the bullet table.
	 */
	final int SHIFOU_SHI = 1;				//是
	
	////////////////////////怪物类别///////////////////////////////////////////
	final int GUAIWULEIBIE_ZHENGCHANG = 0;				//正常
	/**
	 * Monster kind codes, contiguous from 0 to 4. Kind 0 is the ordinary one, kind 1 the
	 * self-destructing one, and kinds 2 to 4 are the jumping and climbing variants named by the
	 * trailing comments. A new kind should take 5 so that existing stored codes keep their
	 * meaning.
	 */
	final int GUAIWULEIBIE_ZIBAO = 1;					//自爆
	final int GUAIWULEIBIE_TIAOZIJICHESHANG = 2;		//跳自机车上
	final int GUAIWULEIBIE_PAZIJICHESHANG = 3;			//爬自机车上
	final int GUAIWULEIBIE_TIAOYOUFANGCHESHANG = 4;		//跳友方车上
	
	////////////////////////关卡动态元素///////////////////////////////////////////
	final int GUANKADONGTAIYUANSULEIXING_HAILANG = 0;			//海浪
	/**
	 * Dynamic level element kinds, contiguous from 0 to 3. The level-info table's
	 * GUANKADONGTAIYUANSU column shares this group's name part and is the only TYPE_ENUM column in
	 * that table, per GUANKAXINXI_TYPE.
	 */
	final int GUANKADONGTAIYUANSULEIXING_YANGGUANG1 = 1;		//阳光1
	final int GUANKADONGTAIYUANSULEIXING_YANGGUANG2 = 2;		//阳光2
	final int GUANKADONGTAIYUANSULEIXING_SHANDIAN = 3;			//闪电
	
	
	
	/**
	 * Cell type codes, one byte each, stored in every per-table _TYPE array to say how a column's
	 * cells are read. For example, QIANGXIE_TYPE[TABLE_QIANGXIE_COLUM_QIANGXIEMINGCHENG] is
	 * TYPE_STRING, QIANGXIE_TYPE[TABLE_QIANGXIE_COLUM_SHESU] is TYPE_DATA, and
	 * QIANGXIE_TYPE[TABLE_QIANGXIE_COLUM_SUOYONGTUPIAN] is TYPE_LINK. Codes run 0 to 3. A new code
	 * needs a value outside that range, or existing arrays would silently change meaning.
	 */
	final byte TYPE_STRING = 0;
	final byte TYPE_DATA = 1;		//数据类型
	final byte TYPE_LINK = 2;		//连接类型
	final byte TYPE_ENUM = 3;
	
	
	//游戏中使用的索引
	final int TABLE_QIANGXIE = 0;
	/**
	 * Weapon table, table id 0: 21 columns by 10 rows, so valid column indexes are 0 to 20 and
	 * valid row indexes 0 to 9. MAX_COLUM equals QIANGXIE_TYPE.length.
	 */
	final int TABLE_QIANGXIE_MAX_COLUM = 21;
	final int TABLE_QIANGXIE_MAX_ROW = 10;
	/**
	 * Column indexes are declared in numeric order, 0 through 20, and each is also the position of
	 * that column's entry in QIANGXIE_TYPE. Inserting a column means shifting every later index by
	 * one, raising MAX_COLUM and inserting a type code at the same array position. All three must
	 * change together.
	 */
	final int TABLE_QIANGXIE_COLUM_QIANGXIEMINGCHENG = 0;
	final int TABLE_QIANGXIE_COLUM_SHESU = 1;
	final int TABLE_QIANGXIE_COLUM_DOUDONGBANJING = 2;
	final int TABLE_QIANGXIE_COLUM_GONGJILI = 3;
	final int TABLE_QIANGXIE_COLUM_GONGJISHANGXIAN = 4;
	final int TABLE_QIANGXIE_COLUM_BAOJILV = 5;
	final int TABLE_QIANGXIE_COLUM_DANJIARONGLIANG = 6;
	final int TABLE_QIANGXIE_COLUM_GONGJIBANJING = 7;
	/**
	 * Column 8 is the weapon table's only TYPE_ENUM column. Column 0 is its only TYPE_STRING
	 * column, and the other columns are data or links.
	 */
	final int TABLE_QIANGXIE_COLUM_MORENSHIFOUJIESUO = 8;
	final int TABLE_QIANGXIE_COLUM_JIESUOHUAFEI = 9;
	final int TABLE_QIANGXIE_COLUM_SUOYONGTUPIAN = 10;
	/**
	 * Two link-plus-coordinates runs sit here. The LINK at 11 (HUOHUA) is followed by its X and Y
	 * data columns at 12 and 13. The LINK at 14 (ZIDANKE) is followed by X and Y at 15 and 16.
	 * Columns 17 to 20 that close the row are all TYPE_LINK.
	 */
	final int TABLE_QIANGXIE_COLUM_HUOHUA = 11;
	final int TABLE_QIANGXIE_COLUM_HUOHUAZUOBIAOX = 12;
	final int TABLE_QIANGXIE_COLUM_HUOHUAZUOBIAOY = 13;
	final int TABLE_QIANGXIE_COLUM_ZIDANKE = 14;
	final int TABLE_QIANGXIE_COLUM_ZIDANKEZUOBIAOX = 15;
	final int TABLE_QIANGXIE_COLUM_ZIDANKEZUOBIAOY = 16;
	final int TABLE_QIANGXIE_COLUM_KAIQIANGYINXIAO = 17;
	final int TABLE_QIANGXIE_COLUM_SHANGTANGYINXIAO = 18;
	final int TABLE_QIANGXIE_COLUM_ICON = 19;
	final int TABLE_QIANGXIE_COLUM_QIANGMINGTUPIAN = 20;
	
	/**
	 * Weapon column types, 21 entries in column order (5+5+7+4 as laid out): string at 0, data at
	 * 1 to 7, enum at 8, data at 9, links at 10 and 11, data at 12 and 13, link at 14, data at 15
	 * and 16, links at 17 to 20. The array is one object shared by every reader. Final fixes only
	 * the reference, so a write to an element is seen everywhere.
	 */
	final byte[] QIANGXIE_TYPE = new byte[]
	                               {		                               	
	                               		TYPE_STRING, TYPE_DATA, TYPE_DATA,TYPE_DATA,	TYPE_DATA,
	                               		TYPE_DATA,	TYPE_DATA,	TYPE_DATA,	TYPE_ENUM, 	TYPE_DATA,	
	                               		TYPE_LINK, TYPE_LINK, TYPE_DATA, TYPE_DATA, TYPE_LINK, TYPE_DATA, TYPE_DATA,
	                               		TYPE_LINK, TYPE_LINK, TYPE_LINK, TYPE_LINK
	                               };
	
	/**
	 * Spawn table, table id 1: 9 columns by 50 rows. The RES_SHUAGUAIBIAO block further down also
	 * holds 50 ids.
	 */
	final int TABLE_SHUAGUAIBIAO = 1;
	final int TABLE_SHUAGUAIBIAO_MAX_COLUM = 9;
	final int TABLE_SHUAGUAIBIAO_MAX_ROW = 50;
	/**
	 * Four data columns open the row: the per-wave monster cap, the upper and lower refresh
	 * limits, and the refresh time. Then come three monster link columns (GUAIWU1 to GUAIWU3) at 4
	 * to 6, the wave count at 7 as data, and a boss link at 8.
	 */
	final int TABLE_SHUAGUAIBIAO_COLUM_BOCIGUAIWUSHANGXIAN = 0;
	final int TABLE_SHUAGUAIBIAO_COLUM_SHUAXINSHANGXIAN = 1;
	final int TABLE_SHUAGUAIBIAO_COLUM_SHUAXINXIAXIAN = 2;
	final int TABLE_SHUAGUAIBIAO_COLUM_SHUAXINSHIJIAN = 3;
	final int TABLE_SHUAGUAIBIAO_COLUM_GUAIWU1 = 4;
	final int TABLE_SHUAGUAIBIAO_COLUM_GUAIWU2 = 5;
	final int TABLE_SHUAGUAIBIAO_COLUM_GUAIWU3 = 6;
	final int TABLE_SHUAGUAIBIAO_COLUM_BOSHU = 7;
	final int TABLE_SHUAGUAIBIAO_COLUM_BOSS = 8;
	
	/**
	 * Spawn column types, 9 entries matching the indexes above: data at 0 to 3, links at 4 to 6,
	 * data at 7, link at 8.
	 */
	final byte[] SHUAGUAIBIAO_TYPE = new byte[]
	                                 {		                                 	
	                                		TYPE_DATA, TYPE_DATA, TYPE_DATA,TYPE_DATA,	TYPE_LINK,
	                                		TYPE_LINK, TYPE_LINK,	TYPE_DATA,	TYPE_LINK
	                                 };
	
	/**
	 * Monster attribute table, table id 2: 18 columns by 157 rows. The RES_GUAIWUSHUXINGBIAO block
	 * further down holds 157 ids, running one by one in declaration order.
	 */
	final int TABLE_GUAIWUSHUXINGBIAO = 2;
	final int TABLE_GUAIWUSHUXINGBIAO_MAX_COLUM = 18;
	final int TABLE_GUAIWUSHUXINGBIAO_MAX_ROW = 157;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_GUAIWUMINGCHENG = 0;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJILI = 1;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIJIANGE = 2;
	/**
	 * YIDONGSUDU is 4 and SHENGMING is 3, though they are declared in the opposite order. Go by
	 * the values, not the position in this list. GUAIWUSHUXINGBIAO_TYPE has TYPE_DATA at both 3
	 * and 4, so reading one in place of the other would not be caught by a type check.
	 */
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_YIDONGSUDU = 4;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_SHENGMING = 3;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIJULI = 5;
	/**
	 * Column 6 is TYPE_ENUM. Columns 7 to 11 (sprite, attack, death and move sounds, explosion
	 * sprite) are all TYPE_LINK.
	 */
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_GUAIWULEIXING = 6;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_SUOYONGSPX = 7;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIYINXIAO = 8;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_SIWANGYINXIAO = 9;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_YIDONGYINXIAO = 10;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_BAOZHASPX = 11;
	/**
	 * BAOZHADONGZUOID at 12 is plain TYPE_DATA even though it follows the link run. Column 13 is
	 * the table's second TYPE_ENUM column, and columns 14 to 17 are data.
	 */
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_BAOZHADONGZUOID = 12;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_SHIFOUSHIBOSS = 13;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_GUAIWUDIAOLUORONGYUSHU = 14;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_SHOUSHANGTINGGONGZHI = 15;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIXULIJIANGE = 16;
	final int TABLE_GUAIWUSHUXINGBIAO_COLUM_SHOUSHANGXIAOGUODONGZUOID = 17;
	
	/**
	 * Monster attribute column types, 18 entries (5+5+5+3): string at 0, data at 1 to 5, enum at
	 * 6, links at 7 to 11, data at 12, enum at 13, data at 14 to 17.
	 */
	final byte[] GUAIWUSHUXINGBIAO_TYPE = new byte[]
	                                 {		                                 		
	                                		TYPE_STRING, TYPE_DATA, TYPE_DATA, TYPE_DATA,	TYPE_DATA,
	                                		TYPE_DATA, TYPE_ENUM, TYPE_LINK, TYPE_LINK, TYPE_LINK,
	                                		TYPE_LINK, TYPE_LINK, TYPE_DATA, TYPE_ENUM, TYPE_DATA,
	                                		TYPE_DATA, TYPE_DATA, TYPE_DATA
	                                 };
	
	/**
	 * Large-map table, table id 5: 11 columns by 5 rows. The RES_DADITU block further down holds
	 * five ids. Table ids are not contiguous, since 3 and 4 are not used by any table declared
	 * here.
	 */
	final int TABLE_DADITU = 5;
	final int TABLE_DADITU_MAX_COLUM = 11;
	final int TABLE_DADITU_MAX_ROW = 5;
	/**
	 * Coordinates follow the image they place. ZUOBIAOX and ZUOBIAOY at 1 and 2 come after the
	 * stage number at 0. The image link at 4 (DAGUANTUPIAN) is followed by its X and Y at 5 and 6.
	 * The link at 7 (WANCHENGDUDIBAN) is followed by X and Y at 8 and 9. The name image link
	 * closes the row at 10.
	 */
	final int TABLE_DADITU_COLUM_GUANKABIANHAO = 0;
	final int TABLE_DADITU_COLUM_ZUOBIAOX = 1;
	final int TABLE_DADITU_COLUM_ZUOBIAOY = 2;
	final int TABLE_DADITU_COLUM_DIMIANTUPIAN = 3;
	final int TABLE_DADITU_COLUM_DAGUANTUPIAN = 4;
	final int TABLE_DADITU_COLUM_DAGUANTUPIANX = 5;
	final int TABLE_DADITU_COLUM_DAGUANTUPIANY = 6;
	final int TABLE_DADITU_COLUM_WANCHENGDUDIBAN = 7;
	final int TABLE_DADITU_COLUM_DIBANZUOBIAOX= 8;
	final int TABLE_DADITU_COLUM_DIBANZUOBIAOY = 9;
	final int TABLE_DADITU_COLUM_MINGZITUPIAN = 10;
	
	/**
	 * Large-map column types, 11 entries (5+5+1): data at 0 to 2, links at 3 and 4, data at 5 and
	 * 6, link at 7, data at 8 and 9, link at 10.
	 */
	final byte[] DADITU_TYPE = new byte[]
	                            {		                            		
	                           		TYPE_DATA, TYPE_DATA, TYPE_DATA, TYPE_LINK,	TYPE_LINK,
	                           		TYPE_DATA, TYPE_DATA, TYPE_LINK, TYPE_DATA, TYPE_DATA,
	                           		TYPE_LINK
	                            };
	
	/**
	 * Small-map table, table id 6: 10 columns by 50 rows. The RES_XIAODITU block further down
	 * holds 50 ids in ascending order.
	 */
	final int TABLE_XIAODITU = 6;
	final int TABLE_XIAODITU_MAX_COLUM = 10;
	final int TABLE_XIAODITU_MAX_ROW = 50;
	/**
	 * Two string columns open the row, at 0 and 1. SUOSHUDAGUANID at 2 is stored as data, a
	 * number, not a link. GUANKAXINXI at 6 is a link, and the three reward columns at 7 to 9 are
	 * data.
	 */
	final int TABLE_XIAODITU_COLUM_GUANKAMINGCHENG = 0;
	final int TABLE_XIAODITU_COLUM_YINGWENMINGCHENG = 1;
	final int TABLE_XIAODITU_COLUM_SUOSHUDAGUANID = 2;
	final int TABLE_XIAODITU_COLUM_ZUOBIAOX = 3;
	final int TABLE_XIAODITU_COLUM_ZUOBIAOY = 4;
	final int TABLE_XIAODITU_COLUM_GUANKAID = 5;
	final int TABLE_XIAODITU_COLUM_GUANKAXINXI = 6;
	final int TABLE_XIAODITU_COLUM_YIXINGJIANGLI = 7;
	final int TABLE_XIAODITU_COLUM_ERXINGJIANGLI = 8;
	final int TABLE_XIAODITU_COLUM_SANXINGJIANGLI = 9;
	
	/**
	 * Small-map column types, 10 entries: strings at 0 and 1, data at 2 to 5, link at 6, data at 7
	 * to 9.
	 */
	final byte[] XIAODITU_TYPE = new byte[]
	                            {		                            		
	                           		TYPE_STRING, TYPE_STRING, TYPE_DATA, TYPE_DATA,	TYPE_DATA,
	                           		TYPE_DATA, TYPE_LINK, TYPE_DATA, TYPE_DATA, TYPE_DATA
	                            };
	
	/**
	 * Level-info table, table id 12: 12 columns by 50 rows. The RES_GUANKAXINXI block further down
	 * also holds 50 ids.
	 */
	final int TABLE_GUANKAXINXI = 12;
	final int TABLE_GUANKAXINXI_MAX_COLUM = 12;
	final int TABLE_GUANKAXINXI_MAX_ROW = 50;
	/**
	 * The first nine columns form three triples of image link, Y position and speed: LUMIAN at 0
	 * to 2, YUANJING1 at 3 to 5 and YUANJING2 at 6 to 8. Column 9 links a spawn table, column 10
	 * is a start Y as data, and column 11 is the dynamic element enum.
	 */
	final int TABLE_GUANKAXINXI_COLUM_LUMIAN = 0;
	final int TABLE_GUANKAXINXI_COLUM_LUMIANZUOBIAOY = 1;
	final int TABLE_GUANKAXINXI_COLUM_LUMIANSUDU = 2;
	final int TABLE_GUANKAXINXI_COLUM_YUANJING1 = 3;
	final int TABLE_GUANKAXINXI_COLUM_YUANJING1ZUOBIAOY = 4;
	final int TABLE_GUANKAXINXI_COLUM_YUANJING1SUDU = 5;
	final int TABLE_GUANKAXINXI_COLUM_YUANJING2 = 6;
	final int TABLE_GUANKAXINXI_COLUM_YUANJING2ZUOBIAOY = 7;
	final int TABLE_GUANKAXINXI_COLUM_YUANJING2SUDU = 8;
	final int TABLE_GUANKAXINXI_COLUM_SHUAGUAIBIAO = 9;
	final int TABLE_GUANKAXINXI_COLUM_SHUAGUAIQISHIY = 10;
	final int TABLE_GUANKAXINXI_COLUM_GUANKADONGTAIYUANSU = 11;
	
	/**
	 * Level-info column types, 12 entries (5+5+2): link, data, data repeated three times for the
	 * three layers, then link at 9, data at 10 and enum at 11.
	 */
	final byte[] GUANKAXINXI_TYPE = new byte[]
	                            {		                            		
	                           		TYPE_LINK, TYPE_DATA, TYPE_DATA, TYPE_LINK,	TYPE_DATA,
	                           		TYPE_DATA, TYPE_LINK, TYPE_DATA, TYPE_DATA, TYPE_LINK,
	                           		TYPE_DATA, TYPE_ENUM
	                            };
	
	/**
	 * Monster sprite table, table id 15: 2 columns by 14 rows. The RES_GUAIWUSPX block further
	 * down holds 14 ids.
	 */
	final int TABLE_GUAIWUSPX = 15;
	final int TABLE_GUAIWUSPX_MAX_COLUM = 2;
	final int TABLE_GUAIWUSPX_MAX_ROW = 14;
	final int TABLE_GUAIWUSPX_COLUM_SUIPIANTU = 0;
	final int TABLE_GUAIWUSPX_COLUM_JINGLINGWENJIAN = 1;
	
	/**
	 * Both monster sprite columns are links, so neither cell is read as a number or a string.
	 */
	final byte[] GUAIWUSPX_TYPE = new byte[]
	                            {		                            		
	                           		TYPE_LINK, TYPE_LINK
	                            };
	
	/**
	 * Vehicle level table, table id 21: 5 columns by 3 rows, so row indexes run 0 to 2. The
	 * RES_ZHANCHEDENGJI block further down holds three ids.
	 */
	final int TABLE_ZHANCHEDENGJI = 21;
	final int TABLE_ZHANCHEDENGJI_MAX_COLUM = 5;
	final int TABLE_ZHANCHEDENGJI_MAX_ROW = 3;
	/**
	 * Level, health, the honour needed to level up, attack and attack speed, in that column order.
	 * All five are plain numbers per ZHANCHEDENGJI_TYPE.
	 */
	final int TABLE_ZHANCHEDENGJI_COLUM_DENGJI = 0;
	final int TABLE_ZHANCHEDENGJI_COLUM_XUELIANG = 1;
	final int TABLE_ZHANCHEDENGJI_COLUM_SHENGJISUOXURONGYU = 2;
	final int TABLE_ZHANCHEDENGJI_COLUM_GONGJILI = 3;
	final int TABLE_ZHANCHEDENGJI_COLUM_GONGJISUDU = 4;
	
	/**
	 * Vehicle level column types: five TYPE_DATA entries, the only table here with no string, link
	 * or enum column.
	 */
	final byte[] ZHANCHEDENGJI_TYPE = new byte[]
	                            {		                            		
	                           		TYPE_DATA, TYPE_DATA, TYPE_DATA, TYPE_DATA,	TYPE_DATA
	                            };
	
	/**
	 * Bullet table, table id 27: 8 columns by 1 row, so row index 0 is the only valid one.
	 * RES_ZIDAN_JIANGSHIWANGDAODAN is the single id in the matching RES_ block.
	 */
	final int TABLE_ZIDAN = 27;
	final int TABLE_ZIDAN_MAX_COLUM = 8;
	final int TABLE_ZIDAN_MAX_ROW = 1;
	/**
	 * Health and attack at 0 and 1 are data, and the sprite at 2 is a link. Two yes/no style enums
	 * at 3 and 5 bracket the flight speed at 4. The explosion sprite link at 6 is followed by the
	 * explosion action at 7 as data.
	 */
	final int TABLE_ZIDAN_COLUM_SHENGMING = 0;
	final int TABLE_ZIDAN_COLUM_GONGJILI = 1;
	final int TABLE_ZIDAN_COLUM_SUOYONGSPX = 2;
	final int TABLE_ZIDAN_COLUM_SHIFOUSHIGENZONGZIDAN = 3;
	final int TABLE_ZIDAN_COLUM_FEIXINGSUDU = 4;
	final int TABLE_ZIDAN_COLUM_SHIFOUYOUMIAOZHUNTUBIAO = 5;
	final int TABLE_ZIDAN_COLUM_BAOZHASPX = 6;
	final int TABLE_ZIDAN_COLUM_BAOZHADONGZUO = 7;
	
	/**
	 * Bullet column types, 8 entries (5+3): data, data, link, enum, data, enum, link, data.
	 */
	final byte[] ZIDAN_TYPE = new byte[]
	                            {		                            		
	                           		TYPE_DATA, TYPE_DATA, TYPE_LINK, TYPE_ENUM,TYPE_DATA,
	                           		TYPE_ENUM, TYPE_LINK, TYPE_DATA
	                            };
	
	/**
	 * In-game sprite table, table id 9: 2 columns by 3 rows. Table ids across this interface are
	 * 0, 1, 2, 5, 6, 12, 15, 21, 27 and 9, so they are neither contiguous nor in declaration
	 * order. An array indexed by table id needs at least 28 slots to reach id 27.
	 */
	final int TABLE_YOUXIZHONGSPX = 9;
	final int TABLE_YOUXIZHONGSPX_MAX_COLUM = 2;
	final int TABLE_YOUXIZHONGSPX_MAX_ROW = 3;
	final int TABLE_YOUXIZHONGSPX_COLUM_SUIPIANTU = 0;
	final int TABLE_YOUXIZHONGSPX_COLUM_JINGLINGWENJIAN = 1;
	
	/**
	 * Both in-game sprite columns are links, the same layout as GUAIWUSPX_TYPE.
	 */
	final byte[] YOUXIZHONGSPX_TYPE = new byte[]
	                            {		                            		
	                           		TYPE_LINK, TYPE_LINK
	                            };
	
	/**
	 * Display names indexed by CMD_ code, 20 entries: names for codes 0 to 18 plus an empty string
	 * at index 19, which equals CMD_MAXVALUE. For example, cmdChName[CMD_GOTO] is "跳转" and
	 * cmdChName[CMD_ASSERT] is "断言". A new command's name must go at its code's index, before the
	 * trailing empty string, or every later name shifts onto the wrong command.
	 */
	final String[] cmdChName = new String[]
	                     {
							"空行",
							"注释",
							"定义行标签",
							"跳转",
							"条件判断",
							"显示选择",
							"开关条件判断",
							"操作变量",
							"操作开关",
							"结束脚本",
							"等待",
							"设置对象位置",
							"移动到",
							"改变动作",
							"设置镜头焦点",
							"设置镜头中心位置",
							"弹入堆栈",
							"弹出堆栈",
							"断言",
							""
					    };
	//脚本命令定义
	final int CMD_BLANKLINE = 0;
	/**
	 * Script command codes run from 0 to 18 with no gaps. CMD_MAXVALUE is 19, one past the last,
	 * and so serves as an exclusive upper bound for a code. Adding a command means taking 19 for
	 * it, raising CMD_MAXVALUE to 20 and inserting its name into cmdChName at index 19.
	 */
	final int CMD_COMMENT = 1;
	final int CMD_DEFLABLE = 2;
	final int CMD_GOTO = 3;
	final int CMD_CHECKNOT = 4;
	final int CMD_SHOWSELECT = 5;
	final int CMD_CHECKNOTSWITCH = 6;
	final int CMD_OPERATEVAL = 7;
	final int CMD_OPERATESWITCH = 8;
	final int CMD_END = 9;
	final int CMD_WAIT = 10;
	final int CMD_SETOBJPOS = 11;
	final int CMD_MOVETO = 12;
	final int CMD_CHANGEACTION = 13;
	final int CMD_SETFOCUS = 14;
	final int CMD_SETVIEWCENTER = 15;
	/**
	 * PUSH and POP sit next to each other at 16 and 17. Their display names in cmdChName are
	 * "弹入堆栈" and "弹出堆栈".
	 */
	final int CMD_PUSH = 16;
	final int CMD_POP = 17;
	final int CMD_ASSERT = 18;
	final int CMD_MAXVALUE = 19;
	
	//===========================================================地图场景
	final int RES_BACKGROUND_DITU11 = 167772162;
	final int RES_BACKGROUND_DITU12 = 167772160;
	final int RES_BACKGROUND_DITU13 = 167772161;
	final int RES_BACKGROUND_HAIYUANJING = 167772163;
	final int RES_BACKGROUND_HAIZHONGJING = 167772164;
	final int RES_BACKGROUND_HAILUMIANLUMIAN = 167772165;
	final int RES_BACKGROUND_HAILANG = 167772166;
	final int RES_BACKGROUND_HAILANGSPX = 167772167;
	final int RES_BACKGROUND_CHENGSHIZHOU3 = 167772168;
	final int RES_BACKGROUND_CHENGSHIZHOU1 = 167772169;
	final int RES_BACKGROUND_CHENGSHIZHOU2 = 167772170;
	final int RES_BACKGROUND_YANGGUANG2 = 167772171;
	final int RES_BACKGROUND_YANGGUANG1 = 167772172;
	final int RES_BACKGROUND_HUANGMO1 = 167772173;
	final int RES_BACKGROUND_HUANGMO2 = 167772174;
	final int RES_BACKGROUND_HUANGMO3 = 167772175;
	final int RES_BACKGROUND_CHENGSHIYE3 = 167772176;
	final int RES_BACKGROUND_CHENGSHIYE1 = 167772177;
	final int RES_BACKGROUND_CHENGSHIYE2 = 167772178;
	final int RES_BACKGROUND_SHANDIAN = 167772179;
	final int RES_BACKGROUND_SHANDIANSPX = 167772180;
	final int RES_BACKGROUND_SHAMO = 167772181;
	final int RES_BACKGROUND_CHENGSHIZHOU = 167772182;
	//===========================================================地图场景结束==========
	
	//===========================================================地图动画部分
	final int RES_GAMESPX_JINBI = 134217729;
	final int RES_GAMESPX_MOTUONV = 134217733;
	final int RES_GAMESPX_BAOZHA2 = 134217737;
	final int RES_GAMESPX_CHE = 134217735;
	final int RES_GAMESPX_ZHUANGJIANGSHI = 134217732;
	final int RES_GAMESPX_QIANGHUO1 = 134217730;
	final int RES_GAMESPX_GUAIWULANGSPX = 134217731;
	
	final int RES_GAMESPX_ZIBAOJIANGSHI = 134217736;
	final int RES_GAMESPX_JIANXUEBAOZHA = 134217734;
	final int RES_GAMESPX_DANKEFEI = 134217728;
	final int RES_GAMESPX_BOSS2 = 134217743;
	final int RES_GAMESPX_JIANGSHIBOSS = 134217740;
	final int RES_GAMESPX_ZHANDOUSHIBAI = 134217739;
	final int RES_GAMESPX_ZHANDOUSHENGLI = 134217738;
	
	/**
	 * Values in this group and the next continue upward in declaration order, except BOSS2, whose
	 * value from the group above sits just below DAOJISHI.
	 */
	final int RES_GAMESPX_UI = 134217741;
	final int RES_GAMESPX_SHANGDIANANNIU = 134217742;
	final int RES_GAMESPX_DAOJISHI = 134217744;
	final int RES_GAMESPX_KONGZHONGHONGZHA = 134217745;
	final int RES_GAMESPX_JIANGSHIQUAN = 134217746;
	final int RES_GAMESPX_FEIXINGJIANGSHI = 134217747;
	
	final int RES_GAMESPX_FEICHEJIANGSHI = 134217748;
	final int RES_GAMESPX_JIXIEJIANGSHI = 134217749;
	final int RES_GAMESPX_JIQIANGJIANGSHI = 134217750;
	final int RES_GAMESPX_MIAOZHUNXING = 134217751;
	final int RES_GAMESPX_DAODAN = 134217752;
	final int RES_GAMESPX_YINDAOWENZI = 134217753;
	final int RES_GAMESPX_DIAOLUO = 134217754;
	final int RES_GAMESPX_GUAIWUSHOUJIXIAOGUO = 134217755;
	//===========================================================地图动画部分结束==========
	
	//==========================================================枪型部分==========
	// M16自动步枪
    final int RES_QIANGXIE_M16ZIDONGBUQIANG = 0x00000004;
    // Bolai Tam92f手枪
    final int RES_QIANGXIE_BOLAITAM92FSHOUQIANG = 0x00000000;
    // MP5冲锋枪
    final int RES_QIANGXIE_MP5CHONGFENGQIANG = 0x00000001;
    // SIG550突击步枪
    final int RES_QIANGXIE_SIG550TUJIBUQIANG = 0x00000002;
    // M4卡尔宾枪
    final int RES_QIANGXIE_M4KABINQIANG = 0x00000003;
    // AUG突击步枪
    final int RES_QIANGXIE_AUGTUJIBUQIANG = 0x00000005;
    // AAT_52轻机枪
    final int RES_QIANGXIE_AAT_52QINGJIQIANG = 0x00000006;
    // SCAR突击步枪
    final int RES_QIANGXIE_SCARTUJIBUQIANG = 0x00000007;
    // AK47突击步枪
    final int RES_QIANGXIE_AK47TUJIBUQIANG = 0x00000008;
    // XM249轻机枪
    final int RES_QIANGXIE_XM249QINGJIQIANG = 0x00000009;
	//==========================================================枪型部分结束===============
	
	
	//大地图部分
	final int RES_MAPUI_DADITUDANCHUKUANG = 301989888;
	/**
	 * Map UI ids rise by one per declaration, from DADITUDANCHUKUANG at the block's start to
	 * XINGXINGDANKUANG2 at its end, 37 values in all. Here declaration order does match numeric
	 * order.
	 */
	final int RES_MAPUI_DITU1 = 301989889;
	final int RES_MAPUI_DAFANHUIANJIAN1 = 301989890;
	final int RES_MAPUI_DAFANHUIANJIAN2 = 301989891;
	final int RES_MAPUI_DADITUDIAN1 = 301989892;
	final int RES_MAPUI_DADITUDIAN2 = 301989893;
	final int RES_MAPUI_SHUZI3 = 301989894;
	final int RES_MAPUI_R3 = 301989895;
	final int RES_MAPUI_R4 = 301989896;
	final int RES_MAPUI_R5 = 301989897;
	final int RES_MAPUI_R1 = 301989898;
	final int RES_MAPUI_R2 = 301989899;
	final int RES_MAPUI_LANXINGXING = 301989900;
	final int RES_MAPUI_HONGDIAN = 301989901;
	final int RES_MAPUI_HUANGDIAN1 = 301989902;
	final int RES_MAPUI_HUANGDIAN2 = 301989903;
	final int RES_MAPUI_LANDIAN = 301989904;
	final int RES_MAPUI_XIAODITUDANCHUKUANG = 301989905;
	final int RES_MAPUI_XIAODITUXINGXING = 301989906;
	final int RES_MAPUI_CHI = 301989907;
	final int RES_MAPUI_ENG = 301989908;
	final int RES_MAPUI_HUANGDIAN3 = 301989909;
	final int RES_MAPUI_WANCHENGDUSHUZI = 301989910;
	final int RES_MAPUI_GUANGBIAO = 301989911;
	final int RES_MAPUI_SHUZIDADITU = 301989912;
	final int RES_MAPUI_A = 301989913;
	final int RES_MAPUI_B = 301989914;
	final int RES_MAPUI_C = 301989915;
	final int RES_MAPUI_D = 301989916;
	final int RES_MAPUI_E = 301989917;
	final int RES_MAPUI_DADITUWENZIYAZHOU = 301989918;
	final int RES_MAPUI_DADITUWENZIBEIMEI = 301989919;
	final int RES_MAPUI_DADITUWENZIFEIZHOU = 301989920;
	final int RES_MAPUI_DADITUWENZINANMEI = 301989921;
	final int RES_MAPUI_DADITUWENZIOUZHOU = 301989922;
	final int RES_MAPUI_XINGXINGDANKUANG = 301989923;
	final int RES_MAPUI_XINGXINGDANKUANG2 = 301989924;
	//大地图部分结束
	
	//==========================================================UI资源
	final int RES_UI_FANHUI1 = 419430400;
	/**
	 * UI ids break declaration order around the pause buttons. ZANTINGANNIUZHONGWAN2 takes the
	 * value right after XIAYIGUAN2, ZANTINGANNIUXUANGUAN2 is declared before XUANGUAN1 although
	 * its value is higher, and the ZHONGXINKAISHI and ZANTINGANNIUTUICHU pairs are also declared 2
	 * before 1.
	 */
	final int RES_UI_FANHUI2 = 419430401;
	final int RES_UI_JIXUYOUXI1 = 419430402;
	final int RES_UI_JIXUYOUXI2 = 419430403;
	final int RES_UI_QUEDING1 = 419430404;
	final int RES_UI_QUEDING2 = 419430405;
	final int RES_UI_SHANGDIANANNIU30001 = 419430406;
	final int RES_UI_SHANGDIANANNIU30002 = 419430407;
	final int RES_UI_SHANGDIANANNIU100001 = 419430408;
	final int RES_UI_SHANGDIANANNIU100002 = 419430409;
	final int RES_UI_SHANGDIANANNIU300001 = 419430410;
	final int RES_UI_SHANGDIANANNIU300002 = 419430411;
	final int RES_UI_SHANGDIANANNIUZHIYUAN1 = 419430412;
	final int RES_UI_SHANGDIANANNIUZHIYUAN2 = 419430413;
	final int RES_UI_XIAYIGUAN1 = 419430414;
	final int RES_UI_XIAYIGUAN2 = 419430415;
	final int RES_UI_ZANTINGANNIUXUANGUAN2 = 419430418;
	final int RES_UI_ZANTINGANNIUXUANGUAN1 = 419430417;
	final int RES_UI_ZANTINGANNIUYINLE1 = 419430419;
	final int RES_UI_ZANTINGANNIUYINLE2 = 419430420;
	final int RES_UI_ZANTINGANNIUYINXIAO1 = 419430421;
	final int RES_UI_ZANTINGANNIUYINXIAO2 = 419430422;
	final int RES_UI_ZANTINGANNIUZHONGWAN1 = 419430423;
	final int RES_UI_ZANTINGANNIUZHONGWAN2 = 419430416;
	final int RES_UI_JIESUANXINGXING = 419430424;
	final int RES_UI_JIESUANSHUZI = 419430425;
	final int RES_UI_ZHONGXINKAISHI2 = 419430426;
	final int RES_UI_ZHONGXINKAISHI1 = 419430427;
	final int RES_UI_TUICHU1 = 419430428;
	final int RES_UI_TUICHU2 = 419430429;
	final int RES_UI_ZANTINGANNIUTUICHU2 = 419430430;
	final int RES_UI_ZANTINGANNIUTUICHU1 = 419430431;
	//==========================================================UI资源结束================
	
	//==========================================================游戏中图片
	final int RES_GAMEIMG_SHUZI1 = 117440512;
	final int RES_GAMEIMG_ZANTING = 117440513;
	final int RES_GAMEIMG_CHE = 117440514;
	final int RES_GAMEIMG_ZIDANKUANG = 117440515;
	final int RES_GAMEIMG_JINBI = 117440516;
	/**
	 * QIANGHUO1, declared much further down, holds the value between JINBI and DANKEFEI. A later
	 * lookup or range that assumes no gap here would include it.
	 */
	final int RES_GAMEIMG_DANKEFEI = 117440518;
	final int RES_GAMEIMG_SHUZI3 = 117440519;
	final int RES_GAMEIMG_SHUZI2 = 117440520;
	final int RES_GAMEIMG_GUAIWULANGPIC = 117440521;
	final int RES_GAMEIMG_ZHUANGJIANGSHI = 117440522;
	final int RES_GAMEIMG_MOTUONV = 117440523;
	final int RES_GAMEIMG_JIANXUEBAOZHA = 117440524;
	final int RES_GAMEIMG_QIANGHUO0 = 117440525;
	final int RES_GAMEIMG_QIANGHUO2 = 117440526;
	final int RES_GAMEIMG_QIANGHUO3 = 117440527;
	final int RES_GAMEIMG_QIANGHUO4 = 117440528;
	final int RES_GAMEIMG_CHUGUAIJINDU2 = 117440529;
	final int RES_GAMEIMG_ZIBAOJIANGSHI = 117440530;
	final int RES_GAMEIMG_BAOZHA2 = 117440531;
	final int RES_GAMEIMG_HUANZIDANANNIU2 = 117440532;
	final int RES_GAMEIMG_BOSSXUETIAO1 = 117440533;
	final int RES_GAMEIMG_BOSSXUETIAO2 = 117440534;
	final int RES_GAMEIMG_GUAIWUXUETIAO1 = 117440535;
	final int RES_GAMEIMG_GUAIWUXUETIAO2 = 117440536;
	final int RES_GAMEIMG_HUANZIDANANNIU1 = 117440537;
	final int RES_GAMEIMG_QIANGHUO1 = 117440517;
	final int RES_GAMEIMG_ZHANDOUSHENGLI = 117440538;
	final int RES_GAMEIMG_ZHANDOUXUETIAO = 117440539;
	final int RES_GAMEIMG_ZHANDOUXUETIAO2 = 117440540;
	final int RES_GAMEIMG_RONGYUSHUZI = 117440541;
	final int RES_GAMEIMG_ZHANDOUSHIBAI = 117440542;
	final int RES_GAMEIMG_JIANGSHIBOSS = 117440543;
	final int RES_GAMEIMG_UIQIETU = 117440544;
	final int RES_GAMEIMG_KAIQIANG2 = 117440545;
	final int RES_GAMEIMG_KAIQIANG1 = 117440546;
	final int RES_GAMEIMG_KONGZHONGZHIYUAN1 = 117440547;
	final int RES_GAMEIMG_KONGZHONGZHIYUAN2 = 117440548;
	final int RES_GAMEIMG_ZIDANTIAO = 117440549;
	final int RES_GAMEIMG_HUANZIDANDANKUANG = 117440550;
	final int RES_GAMEIMG_HUANZIDANGUANG = 117440551;
	final int RES_GAMEIMG_JIAZIDAN2 = 117440553;
	final int RES_GAMEIMG_JIAZIDAN1 = 117440552;
	final int RES_GAMEIMG_BOSS2 = 117440554;
	final int RES_GAMEIMG_BAOJIBIAOJI = 117440555;
	final int RES_GAMEIMG_DAOJISHIQUAN1 = 117440556;
	final int RES_GAMEIMG_DAOJISHIQUAN2 = 117440557;
	final int RES_GAMEIMG_DAOJISHI = 117440558;
	final int RES_GAMEIMG_HONGZHAJI = 117440559;
	final int RES_GAMEIMG_KONGZHONGHONGZHA = 117440560;
	final int RES_GAMEIMG_JIANGSHIQUAN = 117440561;
	final int RES_GAMEIMG_FEIXINGJIANGSHI = 117440562;
	final int RES_GAMEIMG_FEICHEJIANGSHI = 117440563;
	final int RES_GAMEIMG_JIXIEJIANGSHI = 117440564;
	final int RES_GAMEIMG_JIQIANGJIANGSHIQIETU = 117440565;
	final int RES_GAMEIMG_MIAOZHUNXING = 117440566;
	final int RES_GAMEIMG_DAODAN = 117440567;

	/**
	 * The value just below HONGGUANG belongs to JIQIANGJIANGSHIQIETU2, declared a few entries
	 * later. From there the block rises by one per entry through ZHUNXING.
	 */
	final int RES_GAMEIMG_HONGGUANG = 117440569;
	final int RES_GAMEIMG_YINDAOWENZI = 117440570;
	final int RES_GAMEIMG_YINDAOGUANGQUAN = 117440571;
	final int RES_GAMEIMG_YINDAOJIANTOU = 117440572;
	final int RES_GAMEIMG_YINDAOSHOU = 117440573;
	final int RES_GAMEIMG_JIQIANGJIANGSHIQIETU2 = 117440568;
	final int RES_GAMEIMG_CHUGUAIJINDU1 = 117440574;
	final int RES_GAMEIMG_CHUGUAIJIANTOU = 117440575;
	final int RES_GAMEIMG_ZHANCHE = 117440576;
	final int RES_GAMEIMG_ZHANJISHUZI = 117440577;
	final int RES_GAMEIMG_ZIDANBUZU = 117440578;
	final int RES_GAMEIMG_DIAOLUO = 117440579;
	final int RES_GAMEIMG_GUANKASHUZI = 117440580;
	final int RES_GAMEIMG_GUAIWUSHOUJIXIAOGUO = 117440581;
    final int RES_GAMEIMG_ZHUNXING = 117440582;
	//==========================================================游戏中图片结束===========
	
	
	final int RES_MAINMENU_FENGMIAN = 369098761;
	final int RES_MAINMENU_FENGMIANANNIUBANGZHU1 = 369098753;
	final int RES_MAINMENU_FENGMIANANNIUBANGZHU2 = 369098754;
	final int RES_MAINMENU_FENGMIANANNIUGENGDUOYOUXI1 = 369098755;
	final int RES_MAINMENU_FENGMIANANNIUGENGDUOYOUXI2 = 369098756;
	final int RES_MAINMENU_FENGMIANANNIUGUANYU1 = 369098757;
	final int RES_MAINMENU_FENGMIANANNIUGUANYU2 = 369098758;
	final int RES_MAINMENU_FENGMIANANNIUTUICHU1 = 369098760;
	final int RES_MAINMENU_FENGMIANANNIUTUICHU2 = 369098759;
	final int RES_MAINMENU_FENGMIANKAISHI = 369098771;
	final int RES_MAINMENU_FENGMIANKAISHISPX = 369098772;
	final int RES_MAINMENU_FENGMIANSPX = 369098752;
	final int RES_MAINMENU_HEDANBAOZHAGUANG = 369098763;
	final int RES_MAINMENU_TIAOGUOANNIU1 = 369098773;
	final int RES_MAINMENU_TIAOGUOANNIU2 = 369098774;
	final int RES_MAINMENU_TU1 = 369098764;
	final int RES_MAINMENU_TU2 = 369098765;
	final int RES_MAINMENU_ZI1 = 369098766;
	final int RES_MAINMENU_ZI2 = 369098767;
	final int RES_MAINMENU_ZI3 = 369098768;
	final int RES_MAINMENU_ZI4 = 369098769;
	final int RES_MAINMENU_ZI5 = 369098770;
	final int RES_MAINMENU_ZI6 = 369098762;
	
	
	/**
	 * Three music ids, rising by one in declaration order.
	 */
	final int RES_MUSIC_BACK = 218103808;
	final int RES_MUSIC_MENU = 218103809;
	final int RES_MUSIC_BACK1 = 218103810;
	
	/**
	 * Sound ids are listed in name order, not value order. M16 holds the lowest value and UPBULLET
	 * the next, while 8M16FIRE, declared first, is far above both. The 87 entries cover one
	 * unbroken run of 87 values.
	 */
	final int RES_SOUND_8M16FIRE = 234881088;
	final int RES_SOUND_ANNIUDIANJI = 234881042;
	final int RES_SOUND_BACK = 234881068;
	final int RES_SOUND_BACK1 = 234881067;
	final int RES_SOUND_BAOHUCHESIWANG = 234881034;
	final int RES_SOUND_BAOJING111 = 234881105;
	final int RES_SOUND_BAOZHAYIN = 234881103;
	final int RES_SOUND_BOSSBAOZHA = 234881033;
	final int RES_SOUND_BOSSBAOZHA2 = 234881057;
	final int RES_SOUND_BOSSBUXING = 234881064;
	final int RES_SOUND_BOSSCHUXIAN = 234881073;
	final int RES_SOUND_BOSSGONGJI = 234881062;
	final int RES_SOUND_BOSSSHANGBANSHENGONGJI = 234881058;
	final int RES_SOUND_BOSSSHETOUGONGJI = 234881074;
	final int RES_SOUND_BOSSSIWANG = 234881077;
	final int RES_SOUND_BOSSTOUBUZHUANGJI = 234881075;
	final int RES_SOUND_BUQIANG = 234881035;
	final int RES_SOUND_BUQIANGHUANDAN = 234881036;
	final int RES_SOUND_DAFENG = 234881060;
	final int RES_SOUND_DAODAN = 234881072;
	final int RES_SOUND_DAOJISHIONE = 234881065;
	final int RES_SOUND_DAOJISHITHREE = 234881107;
	final int RES_SOUND_DAOJISHITWO = 234881108;
	final int RES_SOUND_FEICHEGUAIYIDONG = 234881086;
	final int RES_SOUND_FEIJIZHUILUO = 234881063;
	final int RES_SOUND_FEIXINGGUAI = 234881080;
	final int RES_SOUND_GOUMAIQIANGZHI = 234881043;
	final int RES_SOUND_GOUMAIZIDAN = 234881044;
	final int RES_SOUND_GUAISHOUHAOJIAO = 234881109;
	final int RES_SOUND_GUAISHOUHAOJIAO3 = 234881110;
	final int RES_SOUND_GUAIWUZIBAO = 234881037;
	final int RES_SOUND_GUN1 = 234881071;
	final int RES_SOUND_GUN2 = 234881070;
	final int RES_SOUND_HUANDAN11 = 234881089;
	final int RES_SOUND_HUANQIANG = 234881038;
	final int RES_SOUND_HUODEJIANGLI = 234881045;
	final int RES_SOUND_HUORANSHAO_BUXUNHUAN = 234881083;
	final int RES_SOUND_HUORANSHAO_XUNHUAN = 234881085;
	final int RES_SOUND_JIANGSHIGOUGONGJI = 234881078;
	final int RES_SOUND_JIANGSHIGOUSIWANG = 234881081;
	final int RES_SOUND_JIANGSHIGOUYIDONG = 234881079;
	final int RES_SOUND_JINGBAO = 234881059;
	final int RES_SOUND_JIQIANG = 234881039;
	final int RES_SOUND_JIQIANG2 = 234881069;
	final int RES_SOUND_JIQIANG6 = 234881104;
	final int RES_SOUND_LANGSIWANG = 234881027;
	final int RES_SOUND_LANGXIAO = 234881026;
	final int RES_SOUND_M16 = 234881024;
	final int RES_SOUND_MOTUOCHE = 234881028;
	final int RES_SOUND_MOTUOCHE2 = 234881055;
	final int RES_SOUND_MOTUOCHE3 = 234881056;
	final int RES_SOUND_MOTUONVSIWANG = 234881029;
	final int RES_SOUND_NAHANJINGJIAO = 234881082;
	final int RES_SOUND_NENGLIANGJUJIQIANG = 234881052;
	final int RES_SOUND_PIANTOUYINLE = 234881084;
	final int RES_SOUND_QIEHUANYEMIAN = 234881046;
	final int RES_SOUND_QIEHUANYEMIAN2 = 234881047;
	final int RES_SOUND_SHEJI11 = 234881090;
	final int RES_SOUND_SHEJI22 = 234881091;
	final int RES_SOUND_SHOUQIANG = 234881030;
	final int RES_SOUND_SHOUQIANG2 = 234881040;
	final int RES_SOUND_SHOUQIANGSHANGDAN2 = 234881041;
	final int RES_SOUND_TONGJIJISHU = 234881049;
	final int RES_SOUND_TONGJIJISHU2 = 234881050;
	final int RES_SOUND_TONGXIN = 234881106;
	final int RES_SOUND_UPBULLET = 234881025;
	final int RES_SOUND_WIN = 234881066;
	final int RES_SOUND_WUXIANDIAN = 234881076;
	final int RES_SOUND_XINAKHUANDAN = 234881092;
	final int RES_SOUND_XINAKSHEJI = 234881093;
	final int RES_SOUND_XINBUQIANGHUANDAN = 234881095;
	final int RES_SOUND_XINBUQIANGSHEJI1 = 234881096;
	final int RES_SOUND_XINBUQIANGSHEJI2 = 234881097;
	final int RES_SOUND_XINHUANQIANG1 = 234881098;
	final int RES_SOUND_XINM16HUANQIANG = 234881094;
	final int RES_SOUND_XINQINGJIQIANGKAIQIANG = 234881102;
	final int RES_SOUND_XINQINGJIQIANGSHEJI1 = 234881099;
	final int RES_SOUND_XINSHOUQIANGHUANQIANG = 234881100;
	final int RES_SOUND_XINSHOUQIANGSHEJI = 234881101;
	final int RES_SOUND_ZACHE = 234881031;
	final int RES_SOUND_ZHANDOUSHIBAI = 234881051;
	final int RES_SOUND_ZHANZHENGXIAOGUO = 234881087;
	final int RES_SOUND_ZHISHENGFEIJI = 234881061;
	final int RES_SOUND_ZHUANGBEIQIANGZHI = 234881048;
	final int RES_SOUND_ZHUANGJIANGSHI = 234881054;
	final int RES_SOUND_ZHUANGJIANGSHISIWANG = 234881032;
	final int RES_SOUND_ZIBAOGUAI = 234881053;
	
	/**
	 * The only RES_ZIDAN id, matching the bullet table's single row.
	 */
	final int RES_ZIDAN_JIANGSHIWANGDAODAN = 452984832;
	
	/**
	 * Ten weapon model ids covering one run of ten values. GUNAK holds the lowest though GUNAAT is
	 * declared first.
	 */
	final int RES_FIREARMS_GUNAAT = 184549380;
	final int RES_FIREARMS_GUNAK = 184549376;
	final int RES_FIREARMS_GUNAUG = 184549377;
	final int RES_FIREARMS_GUNM16 = 184549379;
	final int RES_FIREARMS_GUNM249 = 184549382;
	final int RES_FIREARMS_GUNM4 = 184549378;
	final int RES_FIREARMS_GUNM92F = 184549381;
	final int RES_FIREARMS_GUNMP5 = 184549383;
	final int RES_FIREARMS_GUNRIFLE = 184549384;
	final int RES_FIREARMS_GUNSCAR = 184549385;
	
	//==========================================================枪名图标资源部分=========
	final int  RES_FIREARMICON_SCAR = 285212672;
	/**
	 * Ten icon ids rising by one in declaration order, starting from the SCAR entry just above.
	 * The name ids that follow use the same suffixes except M92F against 92F here, and M92F's
	 * value is out of order, sitting after M32.
	 */
	final int  RES_FIREARMICON_92F = 285212673;
	final int  RES_FIREARMICON_AK47 = 285212674;
	final int  RES_FIREARMICON_AUG = 285212675;
	final int  RES_FIREARMICON_M4 = 285212676;
	final int  RES_FIREARMICON_M16 = 285212677;
	final int  RES_FIREARMICON_M32 = 285212678;
	final int  RES_FIREARMICON_M249 = 285212679;
	final int  RES_FIREARMICON_MP5 = 285212680;
	final int  RES_FIREARMICON_RIFLE = 285212681;
	
	final int RES_FIREARMNAME_SCAR = 318767104;
	final int RES_FIREARMNAME_M92F = 318767110;
	final int RES_FIREARMNAME_AK47 = 318767105;
	final int RES_FIREARMNAME_AUG = 318767106;
	final int RES_FIREARMNAME_M4 = 318767107;
	final int RES_FIREARMNAME_M16 = 318767108;
	final int RES_FIREARMNAME_M32 = 318767109;
	final int RES_FIREARMNAME_M249 = 318767111;
	final int RES_FIREARMNAME_MP5 = 318767112;
	final int RES_FIREARMNAME_RIFLE = 318767113;
	
	/**
	 * Weapon screen UI ids covering one unbroken run. Near the end the order breaks:
	 * XIULIZHANCHEANNIU2 comes before 1, SHANGDIANANNIU sits below XIULISHUZI, and
	 * WUXIANZIDANANNIU2 sits below GOUMAIZIDANANNIU2.
	 */
	final int  RES_FIREARMUI_GOUMAIANNIU = 268435456;
	final int  RES_FIREARMUI_GOUMAIZIDANANNIU = 268435457;
	final int  RES_FIREARMUI_JIANTOU1 = 268435458;
	final int  RES_FIREARMUI_KAISHIYOUXI1 = 268435459;
	final int  RES_FIREARMUI_KAISHIYOUXI2 = 268435460;
	final int  RES_FIREARMUI_QIANGHUAZHANCHE1 = 268435461;
	final int  RES_FIREARMUI_QIANGHUAZHANCHE2 = 268435462;
	final int  RES_FIREARMUI_SHANGDIANANNIU1 = 268435463;
	final int  RES_FIREARMUI_SHANGDIANANNIU2 = 268435464;
	final int  RES_FIREARMUI_SHUZI1 = 268435465;
	final int  RES_FIREARMUI_SHUZI2 = 268435466;
	final int  RES_FIREARMUI_WUQIONGHAO = 268435467;
	final int  RES_FIREARMUI_WUXIANZIDANANNIU = 268435468;
	final int  RES_FIREARMUI_WUQIJIEMIAN = 268435469;
	final int  RES_FIREARMUI_WUQIKUANG1 = 268435470;
	final int  RES_FIREARMUI_CHANGTIAO = 268435471;
	final int  RES_FIREARMUI_ZHUANGBEIANNIU = 268435472;
	final int RES_FIREARMUI_FANHUIANNIU1 = 268435473;
	final int RES_FIREARMUI_FANHUIANNIU2 = 268435474;
	final int RES_FIREARMUI_SUO = 268435475;
	final int RES_FIREARMUI_YIZHUANGBEI = 268435476;
	final int RES_FIREARMUI_XIULIZHANCHEANNIU2 = 268435477;
	final int RES_FIREARMUI_XIULIZHANCHEANNIU1 = 268435478;
	final int RES_FIREARMUI_XIULISHUZI = 268435480;
	final int RES_FIREARMUI_SHANGDIANANNIU = 268435479;
	final int RES_FIREARMUI_GOUMAIZIDANANNIU2 = 268435482;
	final int RES_FIREARMUI_WUXIANZIDANANNIU2 = 268435481;
	
	/**
	 * Help ids: BANGZHUWENZI, declared third, holds the lowest value, and the others follow it
	 * upward.
	 */
	final int RES_HELP_BANGZHUBIAOTI = 385875969;
	final int RES_HELP_BANGZHUGUANYUDITU = 385875970;
	final int RES_HELP_BANGZHUWENZI = 385875968;
	final int RES_HELP_DIANJIJIXU = 385875971;
	final int RES_HELP_BANGZHU1 = 385875972;
	
	/**
	 * Ten pay-guide ids. FUFEIYINDAO9 holds the lowest value, FUFEIYINDAO1 to 8 follow it, and
	 * FUFEIYINDAO10 is the highest.
	 */
	final int RES_PAY_FUFEIYINDAO1 = 469762049;
	final int RES_PAY_FUFEIYINDAO2 = 469762050;
	final int RES_PAY_FUFEIYINDAO3 = 469762051;
	final int RES_PAY_FUFEIYINDAO4 = 469762052;
	final int RES_PAY_FUFEIYINDAO5 = 469762053;
	final int RES_PAY_FUFEIYINDAO6 = 469762054;
	final int RES_PAY_FUFEIYINDAO7 = 469762055;
	final int RES_PAY_FUFEIYINDAO8 = 469762056;
	final int RES_PAY_FUFEIYINDAO9 = 469762048;
	final int RES_PAY_FUFEIYINDAO10 = 469762057;

	/**
	 * Three vehicle level ids declared from third level down, so SANJI is highest and YIJI lowest.
	 * Three matches ZHANCHEDENGJI's row count.
	 */
	final int RES_ZHANCHEDENGJI_SANJI = 352321538;
	final int RES_ZHANCHEDENGJI_ERJI = 352321537;
	final int RES_ZHANCHEDENGJI_YIJI = 352321536;
	
	/**
	 * Seven tutorial ids, rising by one in declaration order.
	 */
	final int RES_TEACH_ZHANCHESHENGMING = 436207616;
	final int RES_TEACH_DIANJIPINGMU = 436207617;
	final int RES_TEACH_GOUMAIZIDAN = 436207618;
	final int RES_TEACH_HUANZIDAN = 436207619;
	final int RES_TEACH_KAIQIANG = 436207620;
	final int RES_TEACH_KONGZHONGZHIYUAN = 436207621;
	final int RES_TEACH_ZANTING = 436207622;
	//==========================================================枪名图标end==============
	
	//==========================================================战车等级升级ui==============
	final int RES_CARLEVELUPUI_QUEDINGANNIU1 = 335544321;		//确定按钮1
	/**
	 * ZHANCHESHENGJIWENZI, declared last in this group, holds the lowest value. The two
	 * QUEDINGANNIU ids are the next two.
	 */
	final int RES_CARLEVELUPUI_QUEDINGANNIU2 = 335544322;		//确定按钮2
	final int RES_CARLEVELUPUI_SHUZI6 = 335544323;
	final int RES_CARLEVELUPUI_DANKUANGMIANBAN = 335544324;
	final int RES_CARLEVELUPUI_ZHANCHESHENGJIWENZI = 335544320;
	//==========================================================战车等级升级ui结束============
	
	final int RES_DADITU_DIYIGUAN = 83886080;
	/**
	 * Five large-map ids counting up from the DIYIGUAN entry just above, one per TABLE_DADITU row.
	 */
	final int RES_DADITU_DIERGUAN = 83886081;
	final int RES_DADITU_DISANGUAN = 83886082;
	final int RES_DADITU_DISIGUAN = 83886083;
	final int RES_DADITU_DIWUGUAN = 83886084;
	
	//小地图场景（标题）部分
	final int RES_XIAODITU_DIYIGUAN = 100663296;
	/**
	 * Fifty small-map ids, from the DIYIGUAN entry above through DIWUSHIGUAN, rising by one in
	 * declaration order, equal in count to TABLE_XIAODITU_MAX_ROW.
	 */
	final int RES_XIAODITU_DIERGUAN = 100663297;
	final int RES_XIAODITU_DISANGUAN = 100663298;
	final int RES_XIAODITU_DISIGUAN = 100663299;
	final int RES_XIAODITU_DIWUGUAN = 100663300;
	final int RES_XIAODITU_DILIUGUAN = 100663301;
	final int RES_XIAODITU_DIQIGUAN = 100663302;
	final int RES_XIAODITU_DIBAGUAN = 100663303;
	final int RES_XIAODITU_DIJIUGUAN = 100663304;
	final int RES_XIAODITU_DISHIGUAN = 100663305;
	final int RES_XIAODITU_DISHIYIGUAN = 100663306;
	final int RES_XIAODITU_DISHIERGUAN = 100663307;
	final int RES_XIAODITU_DISHISANGUAN = 100663308;
	final int RES_XIAODITU_DISHISIGUAN = 100663309;
	final int RES_XIAODITU_DISHIWUGUAN = 100663310;
	final int RES_XIAODITU_DISHILIUGUAN = 100663311;
	final int RES_XIAODITU_DISHIQIGUAN = 100663312;
	final int RES_XIAODITU_DISHIBAGUAN = 100663313;
	final int RES_XIAODITU_DISHIJIUGUAN = 100663314;
	final int RES_XIAODITU_DIERSHIGUAN = 100663315;
	final int RES_XIAODITU_DIERYIGUAN = 100663316;
	final int RES_XIAODITU_DIERERGUAN = 100663317;
	final int RES_XIAODITU_DIERSANGUAN = 100663318;
	final int RES_XIAODITU_DIERSIGUAN = 100663319;
	final int RES_XIAODITU_DIERWUGUAN = 100663320;
	final int RES_XIAODITU_DIERLIUGUAN = 100663321;
	final int RES_XIAODITU_DIERQIGUAN = 100663322;
	final int RES_XIAODITU_DIERBAGUAN = 100663323;
	final int RES_XIAODITU_DIERJIUGUAN = 100663324;
	final int RES_XIAODITU_DISANSHIGUAN = 100663325;
	final int RES_XIAODITU_DISANSHIYIGUAN = 100663326;
	final int RES_XIAODITU_DISANSHIERGUAN = 100663327;
	final int RES_XIAODITU_DISANSHISANGUAN = 100663328;
	final int RES_XIAODITU_DISANSHISIGUAN = 100663329;
	final int RES_XIAODITU_DISANSHIWUGUAN = 100663330;
	final int RES_XIAODITU_DISANSHILIUGUAN = 100663331;
	final int RES_XIAODITU_DISANSHIQIGUAN = 100663332;
	final int RES_XIAODITU_DISANSHIBAGUAN = 100663333;
	final int RES_XIAODITU_DISANSHIJIUGUAN = 100663334;
	final int RES_XIAODITU_DISISHIGUAN = 100663335;
	final int RES_XIAODITU_DISISHIYIGUAN = 100663336;
	final int RES_XIAODITU_DISISHIERGUAN = 100663337;
	final int RES_XIAODITU_DISISHISANGUAN = 100663338;
	final int RES_XIAODITU_DISISHISIGUAN = 100663339;
	final int RES_XIAODITU_DISISHIWUGUAN = 100663340;
	final int RES_XIAODITU_DISISHILIUGUAN = 100663341;
	final int RES_XIAODITU_DISISHIQIGUAN = 100663342;
	final int RES_XIAODITU_DISISHIBAGUAN = 100663343;
	final int RES_XIAODITU_DISISHIJIUGUAN = 100663344;
	final int RES_XIAODITU_DIWUSHIGUAN = 100663345;
	
	//游戏中刷怪表的id
	final int RES_SHUAGUAIBIAO_DIYIGUAN = 16777216;
	/**
	 * Fifty spawn-table ids rising by one from the DIYIGUAN entry above, equal in count to
	 * TABLE_SHUAGUAIBIAO_MAX_ROW.
	 */
	final int RES_SHUAGUAIBIAO_DIERGUAN = 16777217;
	final int RES_SHUAGUAIBIAO_DISANGUAN = 16777218;
	final int RES_SHUAGUAIBIAO_DISIGUAN = 16777219;
	final int RES_SHUAGUAIBIAO_DIWUGUAN = 16777220;
	final int RES_SHUAGUAIBIAO_DILIUGUAN = 16777221;
	final int RES_SHUAGUAIBIAO_DIQIGUAN = 16777222;
	final int RES_SHUAGUAIBIAO_DIBAGUAN = 16777223;
	final int RES_SHUAGUAIBIAO_DIJIUGUAN = 16777224;
	final int RES_SHUAGUAIBIAO_DISHIGUAN = 16777225;
	final int RES_SHUAGUAIBIAO_DISHIYIGUAN = 16777226;
	final int RES_SHUAGUAIBIAO_DISHIERGUAN = 16777227;
	final int RES_SHUAGUAIBIAO_DISHISANGUAN = 16777228;
	final int RES_SHUAGUAIBIAO_DISHISIGUAN = 16777229;
	final int RES_SHUAGUAIBIAO_DISHIWUGUAN = 16777230;
	final int RES_SHUAGUAIBIAO_DISHILIUGUAN = 16777231;
	final int RES_SHUAGUAIBIAO_DISHIQIGUAN = 16777232;
	final int RES_SHUAGUAIBIAO_DISHIBAGUAN = 16777233;
	final int RES_SHUAGUAIBIAO_DISHIJIUGUAN = 16777234;
	final int RES_SHUAGUAIBIAO_DIERSHIGUAN = 16777235;
	final int RES_SHUAGUAIBIAO_DIERSHIYIGUAN = 16777236;
	final int RES_SHUAGUAIBIAO_DIERSHIERGUAN = 16777237;
	final int RES_SHUAGUAIBIAO_DIERSHISANGUAN = 16777238;
	final int RES_SHUAGUAIBIAO_DIERSHISIGUAN = 16777239;
	final int RES_SHUAGUAIBIAO_DIERSHIWUGUAN = 16777240;
	final int RES_SHUAGUAIBIAO_DIERSHILIUGUAN = 16777241;
	final int RES_SHUAGUAIBIAO_DIERSHIQIGUAN = 16777242;
	final int RES_SHUAGUAIBIAO_DIERSHIBAGUAN = 16777243;
	final int RES_SHUAGUAIBIAO_DIERSHIJIUGUAN = 16777244;
	final int RES_SHUAGUAIBIAO_DISANSHIGUAN = 16777245;
	final int RES_SHUAGUAIBIAO_DISANSHIYIGUAN = 16777246;
	final int RES_SHUAGUAIBIAO_DISANSHIERGUAN = 16777247;
	final int RES_SHUAGUAIBIAO_DISANSHISANGUAN = 16777248;
	final int RES_SHUAGUAIBIAO_DISANSHISIGUAN = 16777249;
	final int RES_SHUAGUAIBIAO_DISANSHIWUGUAN = 16777250;
	final int RES_SHUAGUAIBIAO_DISANSHILIUGUAN = 16777251;
	final int RES_SHUAGUAIBIAO_DISANSHIQIGUAN = 16777252;
	final int RES_SHUAGUAIBIAO_DISANSHIBAGUAN = 16777253;
	final int RES_SHUAGUAIBIAO_DISANSHIJIUGUAN = 16777254;
	final int RES_SHUAGUAIBIAO_DISISHIGUAN = 16777255;
	final int RES_SHUAGUAIBIAO_DISISHIYIGUAN = 16777256;
	final int RES_SHUAGUAIBIAO_DISISHIERGUAN = 16777257;
	final int RES_SHUAGUAIBIAO_DISISHISANGUAN = 16777258;
	final int RES_SHUAGUAIBIAO_DISISHISIGUAN = 16777259;
	final int RES_SHUAGUAIBIAO_DISISHIWUGUAN = 16777260;
	final int RES_SHUAGUAIBIAO_DISISHILIUGUAN = 16777261;
	final int RES_SHUAGUAIBIAO_DISISHIQIGUAN = 16777262;
	final int RES_SHUAGUAIBIAO_DISISHIBAGUAN = 16777263;
	final int RES_SHUAGUAIBIAO_DISISHIJIUGUAN = 16777264;
	final int RES_SHUAGUAIBIAO_DIWUSHIGUAN = 16777265;
	
	//关卡信息表部分
	final int RES_GUANKAXINXI_DIYIGUAN = 201326592;
	/**
	 * Fifty level-info ids rising by one from the DIYIGUAN entry above, equal in count to
	 * TABLE_GUANKAXINXI_MAX_ROW.
	 */
	final int RES_GUANKAXINXI_DIERGUAN = 201326593;
	final int RES_GUANKAXINXI_DISANGUAN = 201326594;
	final int RES_GUANKAXINXI_DISIGUAN = 201326595;
	final int RES_GUANKAXINXI_DIWUGUAN = 201326596;
	final int RES_GUANKAXINXI_DILIUGUAN = 201326597;
	final int RES_GUANKAXINXI_DIQIGUAN = 201326598;
	final int RES_GUANKAXINXI_DIBAGUAN = 201326599;
	final int RES_GUANKAXINXI_DIJIUGUAN = 201326600;
	final int RES_GUANKAXINXI_DISHIGUAN = 201326601;
	final int RES_GUANKAXINXI_DISHIYIGUAN = 201326602;
	final int RES_GUANKAXINXI_DISHIERGUAN = 201326603;
	final int RES_GUANKAXINXI_DISHISANGUAN = 201326604;
	final int RES_GUANKAXINXI_DISHISIGUAN = 201326605;
	final int RES_GUANKAXINXI_DISHIWUGUAN = 201326606;
	final int RES_GUANKAXINXI_DISHILIUGUAN = 201326607;
	final int RES_GUANKAXINXI_DISHIQIGUAN = 201326608;
	final int RES_GUANKAXINXI_DISHIBAGUAN = 201326609;
	final int RES_GUANKAXINXI_DISHIJIUGUAN = 201326610;
	final int RES_GUANKAXINXI_DIERSHIGUAN = 201326611;
	final int RES_GUANKAXINXI_DIERSHIYIGUAN = 201326612;
	final int RES_GUANKAXINXI_DIERSHIERGUAN = 201326613;
	final int RES_GUANKAXINXI_DIERSHISANGUAN = 201326614;
	final int RES_GUANKAXINXI_DIERSHISIGUAN = 201326615;
	final int RES_GUANKAXINXI_DIERSHIWUGUAN = 201326616;
	final int RES_GUANKAXINXI_DIERSHILIUGUAN = 201326617;
	final int RES_GUANKAXINXI_DIERSHIQIGUAN = 201326618;
	final int RES_GUANKAXINXI_DIERSHIBAGUAN = 201326619;
	final int RES_GUANKAXINXI_DIERSHIJIUGUAN = 201326620;
	final int RES_GUANKAXINXI_DISANSHIGUAN = 201326621;
	final int RES_GUANKAXINXI_DISANSHIYIGUAN = 201326622;
	final int RES_GUANKAXINXI_DISANSHIERGUAN = 201326623;
	final int RES_GUANKAXINXI_DISANSHISANGUAN = 201326624;
	final int RES_GUANKAXINXI_DISANSHISIGUAN = 201326625;
	final int RES_GUANKAXINXI_DISANSHIWUGUAN = 201326626;
	final int RES_GUANKAXINXI_DISANSHILIUGUAN = 201326627;
	final int RES_GUANKAXINXI_DISANSHIQIGUAN = 201326628;
	final int RES_GUANKAXINXI_DISANSHIBAGUAN = 201326629;
	final int RES_GUANKAXINXI_DISANSHIJIUGUAN = 201326630;
	final int RES_GUANKAXINXI_DISISHIGUAN = 201326631;
	final int RES_GUANKAXINXI_DISISHIYIGUAN = 201326632;
	final int RES_GUANKAXINXI_DISISHIERGUAN = 201326633;
	final int RES_GUANKAXINXI_DISISHISANGUAN = 201326634;
	final int RES_GUANKAXINXI_DISISHISIGUAN = 201326635;
	final int RES_GUANKAXINXI_DISISHIWUGUAN = 201326636;
	final int RES_GUANKAXINXI_DISISHILIUGUAN = 201326637;
	final int RES_GUANKAXINXI_DISISHIQIGUAN = 201326638;
	final int RES_GUANKAXINXI_DISISHIBAGUAN = 201326639;
	final int RES_GUANKAXINXI_DISISHIJIUGUAN = 201326640;
	final int RES_GUANKAXINXI_DIWUSHIGUAN = 201326641;
	
	//怪物属性表部分
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV01 = 33554432;
	/**
	 * The 157 monster attribute ids rise by one in declaration order, but the numeric suffixes in
	 * their names do not: ZHUANGJIANGSHI01 sits deep in the block, after JIANGSHIGOU26. Order by
	 * value, not by the digits in the name.
	 */
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO01 = 33554433;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI02 = 33554434;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV02 = 33554435;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO02 = 33554436;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV03 = 33554437;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO03 = 33554438;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV04 = 33554439;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO04 = 33554440;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV05 = 33554441;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO05 = 33554442;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV06 = 33554443;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO06 = 33554444;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV07 = 33554445;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO07 = 33554446;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI08 = 33554447;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO08 = 33554448;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI09 = 33554449;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO09 = 33554450;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI10 = 33554451;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO10 = 33554452;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI11 = 33554453;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO11 = 33554454;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI12 = 33554455;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO12 = 33554456;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI13 = 33554457;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO13 = 33554458;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO14 = 33554459;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO15 = 33554460;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO16 = 33554461;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO17 = 33554462;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO18 = 33554463;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO19 = 33554464;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI20 = 33554465;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO20 = 33554466;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI21 = 33554467;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO21 = 33554468;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI22 = 33554469;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO22 = 33554470;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI23 = 33554471;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO23 = 33554472;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI24 = 33554473;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO24 = 33554474;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI25 = 33554475;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO25 = 33554476;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO26 = 33554477;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO27 = 33554478;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO28 = 33554479;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO29 = 33554480;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO30 = 33554481;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG1 = 33554482;
	final int RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE1 = 33554483;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU31 = 33554484;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO31 = 33554485;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV32 = 33554486;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO32 = 33554487;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV33 = 33554488;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO33 = 33554489;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV34 = 33554490;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO34 = 33554491;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV35 = 33554492;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO35 = 33554493;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV36 = 33554494;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO36 = 33554495;
	final int RES_GUAIWUSHUXINGBIAO_MOTUONV37 = 33554496;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO37 = 33554497;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU38 = 33554498;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO38 = 33554499;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU39 = 33554500;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO39 = 33554501;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU40 = 33554502;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO40 = 33554503;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO41 = 33554504;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO42 = 33554505;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI43 = 33554506;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO43 = 33554507;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI44 = 33554508;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO44 = 33554509;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI45 = 33554510;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO45 = 33554511;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI46 = 33554512;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO46 = 33554513;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO47 = 33554514;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO48 = 33554515;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO49 = 33554516;
	final int RES_GUAIWUSHUXINGBIAO_ZIBAOGO50 = 33554517;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU03 = 33554518;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU04 = 33554519;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI25 = 33554520;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU05 = 33554521;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU06 = 33554522;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI14 = 33554523;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI15 = 33554524;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI08 = 33554525;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI09 = 33554526;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI10 = 33554527;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI21 = 33554528;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI22 = 33554529;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI23 = 33554530;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI24 = 33554531;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI32 = 33554532;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI33 = 33554533;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI34 = 33554534;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI35 = 33554535;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI47 = 33554536;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI48 = 33554537;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI49 = 33554538;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI50 = 33554539;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU26 = 33554540;
	final int RES_GUAIWUSHUXINGBIAO_ZHUANGJIANGSHI01 = 33554541;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU27 = 33554542;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU28 = 33554543;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU29 = 33554544;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU30 = 33554545;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI41 = 33554546;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU07 = 33554547;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI42 = 33554548;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU16 = 33554549;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU17 = 33554550;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU18 = 33554551;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU19 = 33554552;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI35 = 33554553;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI38 = 33554554;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI39 = 33554555;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI40 = 33554556;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI46 = 33554557;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG2 = 33554558;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG3 = 33554559;
	final int RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE2 = 33554560;
	final int RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE3 = 33554561;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU14 = 33554562;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU15 = 33554563;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU41 = 33554564;
	final int RES_GUAIWUSHUXINGBIAO_JIANGSHIGOU42 = 33554565;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI11 = 33554566;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI12 = 33554567;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI13 = 33554568;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI47 = 33554569;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI48 = 33554570;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI49 = 33554571;
	final int RES_GUAIWUSHUXINGBIAO_FEICHEGUAI50 = 33554572;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI16 = 33554573;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI17 = 33554574;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI18 = 33554575;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI19 = 33554576;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI36 = 33554577;
	final int RES_GUAIWUSHUXINGBIAO_FEIXINGGUAI37 = 33554578;
	final int RES_GUAIWUSHUXINGBIAO_JIQIANGGUAI20 = 33554579;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI26 = 33554580;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI27 = 33554581;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI28 = 33554582;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI29 = 33554583;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI30 = 33554584;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI31 = 33554585;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI43 = 33554586;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI44 = 33554587;
	final int RES_GUAIWUSHUXINGBIAO_JIXIEGUAI45 = 33554588;
	
	//怪物精灵部分
	final int RES_GUAIWUSPX_LANG = 251658240;
	/**
	 * Fourteen monster sprite ids rising by one in declaration order, one per TABLE_GUAIWUSPX row.
	 */
	final int RES_GUAIWUSPX_MOTUONV = 251658241;
	final int RES_GUAIWUSPX_ZHUANGJIANGSHI = 251658242;
	final int RES_GUAIWUSPX_BAOZHA = 251658243;
	final int RES_GUAIWUSPX_ZIBAOCHONG = 251658244;
	final int RES_GUAIWUSPX_JIANGSHIWANG = 251658245;
	final int RES_GUAIWUSPX_JIANGSHIWANGBAOZHA = 251658246;
	final int RES_GUAIWUSPX_BOSS2 = 251658247;
	final int RES_GUAIWUSPX_FEIXINGJIANGSHI = 251658248;
	final int RES_GUAIWUSPX_JIANGSHIQUAN = 251658249;
	final int RES_GUAIWUSPX_FEICHEJIANGSHI = 251658250;
	final int RES_GUAIWUSPX_JIXIEJIANGSHI = 251658251;
	final int RES_GUAIWUSPX_JIQIANGJIANGSHI = 251658252;
	final int RES_GUAIWUSPX_DAODAN = 251658253;
	
	//游戏中使用到的资源
	final int RES_YOUXIZHONGSPX_JINBI = 150994944;
	/**
	 * QIANGHUO is declared second but holds the highest of the three in-game sprite ids, and DANKE
	 * sits between JINBI and it.
	 */
	final int RES_YOUXIZHONGSPX_QIANGHUO = 150994946;
	final int RES_YOUXIZHONGSPX_DANKE = 150994945;
	
	
	////////////////////默认对话框////////////////////
	final int RES_GAMEDIALOG_TISHI1 = 402653185;			//提示
	/**
	 * Three dialog ids. TISHI3 holds the lowest value and TISHI1 and TISHI2 follow it.
	 */
	final int RES_GAMEDIALOG_TISHI2 = 402653186;			//提示
	final int RES_GAMEDIALOG_TISHI3 = 402653184;			//提示
}

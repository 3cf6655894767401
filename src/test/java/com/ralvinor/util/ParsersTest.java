package com.ralvinor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvinor.entity.Maimai;
import com.ralvinor.entity.Search;
import com.ralvinor.entity.Type;

import java.util.List;

import org.junit.Test;

/** The parsers' defaults and error paths. */
public class ParsersTest {

	@Test
	public void searchRowsWithoutVipOrLabelDefaultToZero() {
		List<Search> list = ReadJSON.readSearch("{\"Products\":[{\"id\":7,\"name\":\"n\",\"datetime\":\"d\",\"photo\":\"p\"}]}");
		assertEquals(7, list.get(0).getId());
		assertEquals(0, list.get(0).getPanDuanVIP());
		assertEquals(0, list.get(0).getPanDuanLeiXing());
	}

	@Test
	public void brokenRepliesGiveEmptyLists() {
		assertTrue(ReadJSON.readSearch("").isEmpty());
		assertTrue(Type.getType("Types", "-1").isEmpty());
		assertTrue(new ReadJSON().readBanben("<html>").isEmpty());
		// a detail without panDuanShouCang is not read
		assertTrue(Maimai.getMaimai("Products", "{\"Products\":[{\"name\":\"n\",\"price\":\"1\",\"type_id\":1,"
				+ "\"company_name\":\"c\",\"tell\":\"t\",\"text\":\"x\",\"photo\":\"p\"}]}").isEmpty());
	}
}

package com.rendanex.ztl.vo;

/**
 * One page of a paged list, filled by fastjson. T is the list type (List<Item>). pageNum is
 * 1-based, pages the page count, size the page size and total the item count over all pages.
 */
public class Page<T> {

    public T list;
    public int pageNum;
    public int pages;
    public int size;
    public int total;

    public Page() {
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

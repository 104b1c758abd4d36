package cn.ixbetec.events;

// 添加到购物车事件
public class EventCartAddClick {
}

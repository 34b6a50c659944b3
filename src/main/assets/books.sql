create table if not exists BOOKS (bookID INTEGER PRIMARY KEY, bookno INTEGER, title TEXT, titleCN TEXT, mp3Size TEXT, mp3Downstate INTEGER DEFAULT 0, audioname TEXT, lrc TEXT, textEN TEXT, textCN TEXT, textAll TEXT);
insert or ignore into BOOKS (bookID, bookno, title, titleCN, mp3Size, audioname, lrc, textEN, textCN, textAll) values (1, 1, 'Nice to Meet You', '很高兴认识你', '1.2M', 'lesson01.mp3', '',
'A: Hi, I am Tom. Nice to meet you.
B: Nice to meet you too. I am Lily.',
'A: 你好，我是汤姆。很高兴认识你。
B: 我也很高兴认识你。我是莉莉。',
'A: Hi, I am Tom. Nice to meet you.
A: 你好，我是汤姆。很高兴认识你。
B: Nice to meet you too. I am Lily.
B: 我也很高兴认识你。我是莉莉。');
insert or ignore into BOOKS (bookID, bookno, title, titleCN, mp3Size, audioname, lrc, textEN, textCN, textAll) values (2, 2, 'Ordering Coffee', '点咖啡', '1.5M', 'lesson02.mp3', '',
'A: What can I get for you?
B: A small coffee with milk, please.',
'A: 您要点什么？
B: 请来一小杯加奶的咖啡。',
'A: What can I get for you?
A: 您要点什么？
B: A small coffee with milk, please.
B: 请来一小杯加奶的咖啡。');
insert or ignore into BOOKS (bookID, bookno, title, titleCN, mp3Size, audioname, lrc, textEN, textCN, textAll) values (3, 3, 'Asking the Way', '问路', '1.1M', 'lesson03.mp3', '',
'A: Excuse me, where is the train station?
B: Go straight and turn left at the bank.',
'A: 打扰一下，火车站在哪里？
B: 一直走，在银行那儿左转。',
'A: Excuse me, where is the train station?
A: 打扰一下，火车站在哪里？
B: Go straight and turn left at the bank.
B: 一直走，在银行那儿左转。');
insert or ignore into BOOKS (bookID, bookno, title, titleCN, mp3Size, audioname, lrc, textEN, textCN, textAll) values (4, 4, 'The Weather', '天气', '1.3M', 'lesson04.mp3', '',
'A: It is sunny today.
B: Yes. Let us go to the park.',
'A: 今天天气晴朗。
B: 是啊。我们去公园吧。',
'A: It is sunny today.
A: 今天天气晴朗。
B: Yes. Let us go to the park.
B: 是啊。我们去公园吧。');
